/*
 * Builds the clean home page: a header, the clean entry, an embedded device info panel and one
 * tool card. After layout, a posted runnable asks CleanCardProvider for a card, and showCard
 * stores it and fills or hides the card area. The card button turns the card's title into a tool
 * name through CleanActionSelector, and toolScreen turns that name into an activity to start. The
 * header option replaces the card with the provider's next one.
 */
package com.solroto.clean.ui.clean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solroto.clean.databinding.FragmentNewPlusCleanMainBinding;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import app.bridedex.ToolAction;
import notifyclean.NotifyCleanActivity;
import app.cleanup.CleanActionSelector;
import app.cleanup.CleanCardItem;
import app.cleanup.CleanCardProvider;
import cn.opip.tool.R;
import app.ad.DispatchRunnable;
import app.listeners.ActivityClickDispatcher;
import app.listeners.NavigationClickDispatcher;
import app.listeners.ToolbarClickDispatcher;

/**
 * The clean home page: the junk-scan entry, the device info and one tool card from
 * CleanCardProvider whose button starts that tool.
 */
public class NewPlusCleanMainFragment extends Fragment {
    /**
     * Set in onCreateView; every static handler reaches the views through it.
     */
    public FragmentNewPlusCleanMainBinding binding;
    /**
     * The card on screen, or null. onCardActionClick reads it to pick the tool, so it must always
     * match what showCard drew.
     */
    public CleanCardItem card;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_plus_clean_main, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.header.tvTitle.setText(R.string.clean_main_title);
        binding.header.tvOption.setOnClickListener(new ToolbarClickDispatcher(this, 4));
        binding.tvClean.setOnClickListener(new NavigationClickDispatcher(this, 3));
        binding.tvCardAction.setOnClickListener(new ActivityClickDispatcher(this, 3));
        // The panel is added only once. After recreation the child manager restores it, and adding
        // it again would stack a second panel.
        if (getChildFragmentManager().findFragmentById(R.id.device_info_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.device_info_container, new HomeDeviceInfoFragment()).commit();
        }
        view.post(new DispatchRunnable(this, 2));
    }

    /**
     * Shows the card; without one the card area is hidden.
     */
    public void showCard(CleanCardItem item) {
        card = item;
        // A null item both hides the area and clears card, so the action button then returns
        // without doing anything.
        binding.cardLayout.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            binding.tvCardTitle.setText(item.title);
            binding.tvCardContent.setText(item.content1);
            binding.tvCardAction.setText(item.buttonText);
        }
    }

    /**
     * The activity that a card's tool opens, or null for a tool no screen here serves.
     */
    public static Class<?> toolScreen(String tool) {
        // The tool must not be null, because a String switch throws NullPointerException on null.
        // Only an exact match of a listed name returns an activity; any other name returns null.
        switch (tool) {
            case "一键清理": return NowCleanActivity.class;
            case "病毒查杀": return VirusKillActivity.class;
            case "一键加速": return PhoneCleanActivity.class;
            case "超强省电": return PhoneSuperPowerActivity.class;
            case "手机降温": return PhoneCoolingActivity.class;
            case "微信专清": return WechatCleanHomeActivity.class;
            case "网络加速": return NetWorkActivity.class;
            case "抖音专清": return TikTokCleanActivity.class;
            case "快手专清": return GifShowActivity.class;
            case "通知栏清理": return NotifyCleanActivity.class;
            default: return null;
        }
    }

    /** Posted when the page is laid out: loads the first card. */
    public static void loadFirstCard(NewPlusCleanMainFragment fragment) {
        // Skips the card when no view was ever created, since showCard writes through binding.
        if (fragment.binding != null) {
            fragment.showCard(CleanCardProvider.Companion.getInstance().nextCard());
        }
    }

    /** The clean entry: the junk scan. */
    public static void onCleanClick(NewPlusCleanMainFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), NowCleanActivity.class));
    }

    /** The card's button: the card's tool. */
    public static void onCardActionClick(NewPlusCleanMainFragment fragment, View view) {
        if (fragment.card == null) {
            return;
        }
        // The action is cast to ToolAction, which throws ClassCastException if the selector gives
        // any other type.
        Class<?> screen = toolScreen(((ToolAction) new CleanActionSelector(fragment.card.title).action).tool);
        // An unknown tool starts nothing, so the tap is silently ignored.
        if (screen != null) {
            fragment.startActivity(new Intent(fragment.requireContext(), screen));
        }
    }

    /** The header's option: skips to the next card. */
    public static void onNextCardClick(NewPlusCleanMainFragment fragment, View view) {
        // Takes whatever the shared provider gives next; a null result hides the card area.
        fragment.showCard(CleanCardProvider.Companion.getInstance().nextCard());
    }

    /** Called by FragmentClickListener case 5; it does nothing. */
    public static void ignoreFragmentListenerClick(NewPlusCleanMainFragment fragment, View view) {
    }

    /** Called by ActivityClickListener case 3; it does nothing. */
    public static void ignoreActivityListenerClick(NewPlusCleanMainFragment fragment, View view) {
    }
}
