package utils;

import com.pingan.baselibs.utils.ToastUtil;

/**
 * ToastUtil under the name some screens call.
 */
public class ToastUtils2 extends ToastUtil {
}
