/*
 * Lets an award dialog subclass supply its own view binding: onCreateView calls createBinding and
 * shows its root, after which getBinding returns it.
 */
package app.libcommon.ui.dialog.award;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.game.play.common.award.AwardDialog;

/** An award dialog over a hand-written binding. */
public abstract class BaseVmFragment<B extends ViewBinding> extends AwardDialog {
    private B binding;

    public abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Empty hook that subclasses may override.
     */
    public void clearViewCache() {
    }

    /**
     * Null until onCreateView has run.
     */
    public final B getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }
}
