package sdk.lifecycle;

/**
 * Only SUCCESS marks a good outcome; every other constant is a distinct failure kind.
 */
public enum ResultCode {
    // 成功
    SUCCESS,
    // 任务中
    FAIL_TASKING,
    // 任务过期
    FAIL_EXPIRES,
    // 网络错误
    FAIL_NET,
    // 连接错误
    FAIL_CONNECT_ERROR,
    // 配置错误
    FAIL_CONFIG_ERROR,
    FAIL_APIGET,
    FAIL_DEBUG,
    FAIL_ADFLAG;
}
