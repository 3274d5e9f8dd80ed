package app.wallpaper.vm

import androidx.lifecycle.LiveData
import app.bgchange.model.ImageArrayResult
import app.bgchange.model.ImageItem
import app.wallpaper.repository.ImageNetDataRepository
import common.livedata.SettableLiveData
import kotlinx.coroutines.Dispatchers
import ui.base.ViewModelKt

class WallpaperViewModel : ViewModelKt() {

    private val repository by lazy {
        ImageNetDataRepository()
    }

    /** Wallpaper data loaded from the repository. */
    val wallpaperData = SettableLiveData<ImageArrayResult>()

    /** The wallpaper updates */
    val wallpaperUpdates = SettableLiveData<ImageArrayResult>()

    /** The tag list for live data. */
    private val tagList = SettableLiveData<List<String>>()

    /** tag list for external use */
    val tags: LiveData<List<String>>
        get() = tagList

    /**
     * Loading starts as soon as the view model is built, so observers may receive data without
     * calling fetchWallpapers.
     */
    init {
        fetchWallpapers()
    }

    /** Load wallpaper data from the repository into the [wallpaperData] and [wallpaperUpdates] live data. */
    fun fetchWallpapers() {
        // Both live data get the same result object, so observers of either see identical content.
        launch(Dispatchers.IO) {
            val result = repository.getWallpaperDataFromNet()
            wallpaperData.update(result)
            wallpaperUpdates.update(result)
        }
    }

    /**
     * Updates the [tags] list with data from the [imageArrResult] item list. The tags are
     * unique values and sorted based on their numeric index values.
     */
    fun updateTags(imageArrResult: ImageArrayResult) {
        val newTags = mutableListOf<String>()
        val tagSet = hashSetOf<String>()
        val sortedTagList = mutableListOf<ImageItem>()

        imageArrResult.items.forEach {
            // The first item seen for each tag is kept, so a tag's sort position comes from its
            // earliest item, not its lowest index.
            if (tagSet.add(it.tag)) { // adds only if the tag is unique
                sortedTagList.add(it)
            }
        }
        // toInt throws NumberFormatException if an index is not a plain integer string, so one bad
        // item aborts the whole tag update.
        sortedTagList.sortBy { it.index.toInt() } // sort the item by index in place

        sortedTagList.forEach { newTags.add(it.tag) } // add the sorted tag to the tag list

        tagList.update(newTags)
    }
}
