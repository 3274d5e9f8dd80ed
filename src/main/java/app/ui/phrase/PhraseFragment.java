package app.ui.phrase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.data.AppPrefs;
import app.game.play.common.award.AwardType;
import app.game.play.ui.R;
import app.ui.reward.RewardFragment;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The phrase tab over PhraseFragmentBinding: the day and total config that AppPrefs holds, and the
 * reward after a round through RewardFragment. The questions are not in the tree, so the lists stay
 * empty.
 */
@Route(path = "/phrase/new")
public final class PhraseFragment extends Fragment {

    private PhraseFragmentBinding binding;
    private final RewardFragment reward = new RewardFragment.Builder().setListener(new RewardFragment.RewardListener() {
        @Override
        public void onReward(float amount, int rightCount, AwardType type) {
            AppPrefs.instanceHolder.getInstance().setPhraseStepNum(rightCount);
        }

        @Override
        public void onRewardAmount(float rewardAmount) {
        }
    }).build();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new PhraseFragmentBinding(null, inflater.inflate(R.layout.phrase_fragment, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppPrefs prefs = AppPrefs.instanceHolder.getInstance();
        binding.phraseDayRemainingCountTv.setText(prefs.getPhraseDayConfig());
        binding.phraseDayRewardRemainingCountTv.setText(prefs.getPhraseDayConfig());
        binding.phraseTotalRightCountTv.setText(prefs.getPhraseTotalConfig());
    }

    /** Ends a round: the reward for its right answers, or the gift bag when it failed. */
    public void finishRound(boolean success, int rightCount) {
        reward.showReward(requireActivity(), success, rightCount);
    }

    public PhraseFragmentBinding getBinding() {
        return binding;
    }
}
