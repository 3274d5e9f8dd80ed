package com.app.feature.main.action.viewmodel;

import androidx.fragment.app.FragmentActivity;

import com.app.model.item.BizItem;
import com.app.model.item.WifiCardViewModel;

import app.sdk.prepare.FragmentNavigationKt;
import app.ui.mvvm.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Carries out a tapped item's action: opens its route in the container activity, then calls onDone.
 */
public class AdViewModel extends BaseViewModel {

    public final void handleAction(FragmentActivity activity, Object item, Function0<Unit> onDone) {
        String route = null;
        if (item instanceof WifiCardViewModel) {
            route = ((WifiCardViewModel) item).getRoute();
        } else if (item instanceof BizItem) {
            route = ((BizItem) item).getRoute();
        }
        if (route != null) {
            FragmentNavigationKt.startFragment(activity, route);
        }
        if (onDone != null) {
            onDone.invoke();
        }
    }

    /** The form the callers use: bit 4 of mask leaves onDone at its default, none. */
    public static void handleAction$default(AdViewModel viewModel, FragmentActivity activity, Object item, Function0<Unit> onDone, int mask, Object marker) {
        viewModel.handleAction(activity, item, (mask & 4) != 0 ? null : onDone);
    }
}
