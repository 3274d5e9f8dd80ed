package app.draw.comment;

/** An item of the draw feed that a comment panel or a native ad slot is about. */
public class CommentModel {
}
