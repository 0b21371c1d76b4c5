package com.solroto.magnifier.module.photo;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solroto.app.databinding.MfFragmentPicScaleBinding;
import com.solroto.base.binding.BindingFragment;
import com.xiaofan.adapter.AppAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import media.MediaItem;

/**
 * The phone's photos from the media store, newest first: one zoomable page each, over a strip of
 * thumbnails where the shown one is bordered. Delete removes the shown photo.
 */
public final class PicScaleFragment extends BindingFragment<MfFragmentPicScaleBinding> {
    private final List<MediaItem> photos = new ArrayList<>();
    private AppAdapter pageAdapter;
    private AppAdapter thumbnailAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageAdapter = appAdapter(adapter -> {
            // Each page shows its MediaItem through PhotoScaleBinder.
            adapter.addItemBinder(MediaItem.class, new PhotoScaleBinder(), null);
            return Unit.INSTANCE;
        });
        // Both adapters get the same list, so index i is the same photo in the pager and the
        // strip.
        thumbnailAdapter = appAdapter(PhotoAdapterConfigurer.instance);
        getBinding().vpPhoto.setAdapter(pageAdapter);
        // A swipe also moves the border on the strip.
        getBinding().vpPhoto.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        getBinding().rvThumbnail.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        getBinding().rvThumbnail.setAdapter(thumbnailAdapter);
        // Queried once, when the view is made; photos added later show only when the view is made
        // again.
        photos.addAll(queryPhotos());
        showPhotos();
    }

    /** Turns to the photo at position (its thumbnail was tapped). */
    public final void showPhoto(int position) {
        getBinding().vpPhoto.setCurrentItem(position, false);
    }

    /** Deletes the shown photo from the phone; the next one takes its place. */
    public final void delCurrentPhoto() {
        // Removing from an empty list would throw.
        if (!photos.isEmpty()) {
            // The pager's current index is used straight on the list, so the two must stay in the
            // same order.
            MediaItem photo = photos.remove(getBinding().vpPhoto.getCurrentItem());
            requireContext().getContentResolver().delete(photo.uri, null, null);
            showPhotos();
        }
    }

    /** Lists the photos, staying at the shown place (the last photo when the place is gone). */
    private void showPhotos() {
        // Kept inside the list: deleting the last of 5 photos (index 4) leaves index 3; an empty
        // list gives -1.
        int current = Math.min(getBinding().vpPhoto.getCurrentItem(), photos.size() - 1);
        pageAdapter.setList(photos);
        thumbnailAdapter.setList(photos);
        getBinding().tvEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        getBinding().vpPhoto.setCurrentItem(current, false);
        select(current);
    }

    /** Borders the thumbnail of the photo at position and scrolls it into view. */
    private void select(int position) {
        for (int i = 0; i < photos.size(); i++) {
            // At most one photo is selected; with -1 none is.
            photos.get(i).selected = i == position;
        }
        thumbnailAdapter.notifyDataSetChanged();
        // -1 means no photos, so there is nothing to scroll to.
        if (position >= 0) {
            getBinding().rvThumbnail.scrollToPosition(position);
        }
    }

    private List<MediaItem> queryPhotos() {
        List<MediaItem> items = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        // The cursor is closed by the try block; a null cursor gives an empty list.
        try (Cursor cursor = requireContext().getContentResolver().query(images, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is _ID and column 1 is DATA, in the projection's order; the photo's uri
                // is built from its id.
                items.add(new MediaItem(ContentUris.withAppendedId(images, cursor.getLong(0)), cursor.getString(1)));
            }
        }
        return items;
    }
}
