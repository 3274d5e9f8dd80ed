/*
 * Maps a status code to a fixed message string; codes 0, 1, 22, 26, 999, 8000 and -1 to -4 are
 * listed, and any other code gets the default at the end.
 */
package app.api;

public final class ErrorMessages {

    public static String errorMessage(int status) {
        switch (status) {
            case 22: return "缺少必要参数";
            case 8000:return "内容定制频道异常";
            case 0: return "成功";
            case 1: return "access_token验证失败";
            case -1: return "网络异常";
            case -2: return "数据解析异常";
            case -3: return "数据返回为空";
            case 999: return "服务器错误";
            case 26: return "请求频繁";
            case -4:return "网络不可用";
        }
        return "未知错误";
    }

}
