package ui.text;

/**
 * Supplies text on demand instead of holding a fixed string.
 */
public interface TextProvider {

    /**
     * 获取文本字符
     *
     * @return 文本字符串
     */
    public CharSequence getText();
}
