package app.feed.grid;

/** The grid page, as its presenter and the dislike popup's items reach it. */
public interface DislikeState extends FragmentContract {
}
