/*
 * Binds the new-user recommend dialog's layout by hand. inflate inflates the layout with no
 * binding component, and the constructor looks up its three views by id. Any field whose id is
 * missing from the layout is null.
 */
package com.camera.app.magic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.app.magic.R;

import app.wifi.databinding.StaticBinding;

/** The binding of magic_dialog_new_user_recommend: the close button, the two-ad progress and the effects' grid. */
public class MagicDialogNewUserRecommendBinding extends StaticBinding {
    public final ImageView cameraRecommendClose;
    public final ImageView cameraRecommendProgress;
    public final RecyclerView magicCameraList;

    public MagicDialogNewUserRecommendBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.cameraRecommendClose = root.findViewById(R.id.camera_recommend_close);
        this.cameraRecommendProgress = root.findViewById(R.id.camera_recommend_progress);
        this.magicCameraList = root.findViewById(R.id.magic_camera_list);
    }

    /**
     * attachToRoot is passed straight to the inflater. When it is true, the returned view is the
     * parent, so the id lookups search the parent's whole tree.
     */
    public static MagicDialogNewUserRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new MagicDialogNewUserRecommendBinding(null, inflater.inflate(R.layout.magic_dialog_new_user_recommend, root, attachToRoot));
    }
}
