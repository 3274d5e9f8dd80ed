package com.app.sceneslib.data

/** A part of a scene's Lottie animation, from frame [start] to frame [end]. */
data class FrameRange(val start: Int, val end: Int)

/** A scene's Lottie animation (and its sound, if any) and its parts: while the tasks run, when they complete, and the single-button end. */
data class LottieConfig(
    val imageAssetsFolder: String,
    val jsonPath: String,
    val executing: FrameRange?,
    val completed: FrameRange?,
    val singleBtn: FrameRange?,
    val soundPath: String? = null
)

/** What a scene shows: its id and name, the texts before and after it runs, the tip of why it is needed, and the home button's event. */
data class SceneInfo(
    val id: Int,
    val name: String,
    val speedUpState: String = "",
    val speedUpDetailState: String = "",
    val iconRc: String = "",
    val speedUpBtnName: String = "",
    val speedUpCompletedBtnName: String = "",
    var speedUpCompletedDetailState: String = "",
    val homeBtnEvent: String = "",
    val tips: String = ""
)
