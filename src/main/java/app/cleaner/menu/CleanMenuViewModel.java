/*
 * Builds the file-cleaning menu entries and publishes them through LiveData. Construction fills
 * the list, so observers see it as soon as they subscribe. Whether one entry appears depends on a
 * launch switch.
 */
package app.cleaner.menu;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.sdk.prepare.LaunchGuard;
import app.modules.scenes.R;

import androidx.lifecycle.MutableLiveData;

import app.ui.mvvm.BaseViewModel;
import app.modules.scenes.model.FileMenuItem;

public final class CleanMenuViewModel extends BaseViewModel {

  public final Lazy menuLazy$delegate = LazyKt.lazy(CleanMenuInitializer.INSTANCE);

  public final MutableLiveData<List<FileMenuItem>> menuItems = new MutableLiveData<>();
  /**
   * Points at the same LiveData object as menuItems, so a value set through either field is seen
   * through both.
   */
  public MutableLiveData<List<FileMenuItem>> menuItemsLive = this.menuItems;

  public CleanMenuViewModel() {
    // Fill the menu only while no items have been set yet
    if (this.menuItems.getValue() == null) {
      loadMenuItems();
    }
  }

  public final MutableLiveData<List<FileMenuItem>> getMenuItemsLive() {
    return this.menuItemsLive;
  }

  public final void loadMenuItems() {
    List<FileMenuItem> items = new ArrayList<>();
    FileMenuItem imgItem = new FileMenuItem(R.drawable.scenes_icon_xiangc_list, "相册管理", "清理不需要的相片", "photo");
    FileMenuItem videoItem = new FileMenuItem(R.drawable.scenes_icon_ship_list, "视频管理", "清理视频释放空间", "video");
    items.add(imgItem);
    items.add(videoItem);
    // The installer-package entry is added only when the main switch is not off. That gives six
    // entries in the order photo, video, apk, audio, zip, big_file, or five without apk.
    if (!LaunchGuard.INSTANCE.isMainSwitchOff()) {
      FileMenuItem apkItem = new FileMenuItem(R.drawable.scenes_icon_azb_list, "安装包管理", "清理无用安装包", "apk");
      items.add(apkItem);
    }
    FileMenuItem musicItem = new FileMenuItem(R.drawable.scenes_icon_music_list, "音乐管理", "清理不喜欢的音乐", "audio");
    FileMenuItem compressItem = new FileMenuItem(R.drawable.scenes_icon_ysb_list, "压缩包管理", "清理无用的压缩包", "zip");
    FileMenuItem hugeItem = new FileMenuItem(R.drawable.scenes_icon_dawj_list, "大文件管理", "清理较大文件", "big_file");
    items.add(musicItem);
    items.add(compressItem);
    items.add(hugeItem);
    // setValue replaces the whole list at once and, as LiveData requires, must be called on the
    // main thread.
    this.menuItems.setValue(items);
  }
}
