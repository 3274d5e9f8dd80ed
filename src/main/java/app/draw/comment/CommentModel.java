package app.draw.comment;

/** A native ad's slot in the draw feed, and the entry whose video events VideoEventReporter sends. */
public class CommentModel {
}
