package app.wechat.share;

/**
 * What the WeChat results share: an outcome (1 success, 2 cancelled, 0 failed) and a message.
 */
public class Result {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
