package app.sdk.news.impl.core.model;

/** An article's body, as the article info API gives it. */
public class Article {
    public String content;
}
