/*
 * List adapter for videos that mixes in native ad rows, marked by the id string "0". getView
 * returns an ad row's stored view unchanged. Otherwise it fills a holder-backed row with the
 * title, the duration text and an image loaded through LoaderImage. addNativeAd inserts or
 * replaces an ad row at a position and then refreshes the list.
 */
package vn.lanvetra.language_courses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import vn.lanvetra.language_courses.dao.VideoVO;
import vn.lanvetra.language_courses.fr.R;
import vn.lanvetra.other.LoaderImage;

public class VideoListViewApdapter extends ArrayAdapter<VideoVO> {
    private Context context;
    private int textViewResourceId;
    private List<VideoVO> listvideo;
    private LayoutInflater layout;

    public VideoListViewApdapter(Context context, int textViewResourceId,
                                 List<VideoVO> listvideo) {
        super(context, textViewResourceId, listvideo);
        this.textViewResourceId = textViewResourceId;
        this.listvideo = listvideo;
        this.context = context;
        this.layout = LayoutInflater.from(context);
    }

    public void setData(List<VideoVO> list) {
        // Only the reference changes; the ArrayAdapter super keeps the list given at construction,
        // and no change notification is sent.
        this.listvideo = list;
    }

    @Override
    public int getCount() {
        // The count comes from listvideo, not from the list held by the super adapter.
        return listvideo.size();
    }


    private static class Holder {
        public TextView title;
        public TextView duration;
        public ImageView image_video;
    }

    private void setHolder(View convertView, Holder holder) {
        holder.title = convertView.findViewById(R.id.title);
        holder.duration = convertView.findViewById(R.id.duration);
        holder.image_video = convertView
                .findViewById(R.id.image_video);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // This holder serves only freshly inflated rows; recycled rows supply theirs from the tag.
        Holder holder = new Holder();
        View rowview = convertView;
        if (rowview == null) {
            rowview = layout.inflate(this.textViewResourceId, parent, false);
            setHolder(rowview, holder);
            rowview.setTag(holder);
        } else {
            holder = (Holder) rowview.getTag();
        }

        final VideoVO itemvideo = listvideo.get(position);

        // Ids are compared as strings, so only exactly "0" marks an ad.
        if (itemvideo.id.equals("0")) {
            return itemvideo.adView;
        }

        // a recycled ad view carries no holder
        if (holder == null) {
            // A fresh row is inflated so the recycled ad view is not filled with video data.
            rowview = layout.inflate(this.textViewResourceId, parent, false);
            holder = new Holder();
            setHolder(rowview, holder);
        }


        holder.title.setText(itemvideo.title);
        // Duration is stored as text and shown as it is.
        holder.duration.setText(itemvideo.duration);

        LoaderImage.ins(context).show(itemvideo.photo, holder.image_video);

        return rowview;
    }

    /**
     * Same replace-or-insert rule as the category list: an ad already at position is removed
     * before the new one goes in. Example: [A, B] with position 1 gives [A, ad, B]. position must
     * index an existing item.
     */
    public synchronized void addNativeAd(View nativeAdView, int position) {
        if (nativeAdView == null)
            return;

        if (listvideo.get(position).id.equals("0")) {
            listvideo.remove(position);
        }
        VideoVO video = new VideoVO("0", "Ads");
        video.adView = nativeAdView;
        listvideo.add(position, video);
        notifyDataSetChanged();
    }
}
