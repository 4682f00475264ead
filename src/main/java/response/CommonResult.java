/*
 * Base of every reply, holding the result code and message; ResultTransformer treats any code
 * other than ApiResponse.SUCCESS as a failure.
 */
package response;

/**
 * 接口返回的结果码与提示
 */
public class CommonResult {

    public int code;

    public String msg;
}
