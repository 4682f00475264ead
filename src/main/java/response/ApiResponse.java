/*
 * Generic reply envelope: CommonResult's code and msg plus a typed payload, which
 * ResultTransformer unwraps.
 */
package response;

/**
 * 接口返回包装: {"code":0,"msg":"","data":{...}}，code 为 0 表示成功
 */
public class ApiResponse<T> extends CommonResult {

    public static final int SUCCESS = 0;

    public T data;
}
