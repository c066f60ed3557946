/*
 * List adapter for categories that can mix in native ad rows. A row whose CateVO has id 0 is an
 * ad: getView hands back its stored adView, and addNativeAd inserts or replaces such a row at a
 * given position. Normal rows are inflated from the given layout with a view holder kept in the
 * view tag. The title and favorite icon are set directly, and the image is loaded through
 * LoaderImage.
 */
package vn.lanvetra.language_courses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vn.lanvetra.language_courses.dao.CateVO;
import vn.lanvetra.language_courses.fr.R;
import vn.lanvetra.other.LoaderImage;

public class CategoryApdapter extends ArrayAdapter<CateVO> {
    private Context context;
    private int textViewResourceId;
    /**
     * The list that rows are read from; it is the list passed to the ArrayAdapter super at
     * construction, and addNativeAd changes it in place.
     */
    private List<CateVO> listCategory;
    /**
     * A separate snapshot of the items, refilled on each setData call.
     */
    private List<CateVO> listCategoryCopy = new ArrayList<CateVO>();
    private LayoutInflater layout;

    public CategoryApdapter(Context context, int textViewResourceId,
                            List<CateVO> listCategory) {
        super(context, textViewResourceId, listCategory);
        this.context = context;
        this.textViewResourceId = textViewResourceId;
        this.listCategory = listCategory;
        this.listCategoryCopy.addAll(listCategory);
        this.layout = LayoutInflater.from(context);
    }

    public void setData(List<CateVO> list) {
        listCategoryCopy.clear();
        listCategoryCopy.addAll(list);
        // The list reference is swapped without calling notifyDataSetChanged.
        this.listCategory = list;
    }

    @Override
    public int getCount() {
        // Counts come from listCategory, which after setData may differ from the list the super
        // adapter holds.
        return listCategory.size();
    }

    @Override
    public CateVO getItem(int position) {
        return listCategory.get(position);
    }


    private static class Holder {
        public TextView title;
        public ImageView image_video;
        public ImageView icon_favorite;
    }

    private void setHolder(View convertView, Holder holder) {
        holder.title = convertView.findViewById(R.id.title);
        holder.image_video = convertView
                .findViewById(R.id.image_video);
        holder.icon_favorite = convertView.findViewById(R.id.icon_favorite);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when an ad row is inserted before an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The new holder is used only for a freshly inflated row; a recycled row brings its own
        // holder from its tag.
        Holder holder = new Holder();
        View rowview = convertView;
        if (rowview == null) {

            rowview = layout.inflate(this.textViewResourceId, parent, false);
            setHolder(rowview, holder);
            rowview.setTag(holder);
        } else {
            holder = (Holder) rowview.getTag();
        }

        final CateVO itemCategory = listCategory.get(position);
        // Ad rows skip the holder entirely and return the ad view itself.
        if (itemCategory.id == 0) {
            return itemCategory.adView;
        }
        // a recycled ad view carries no holder
        if (holder == null) {
            // A fresh row is inflated so the recycled ad view is never filled with category data.
            rowview = layout.inflate(this.textViewResourceId, parent, false);
            holder = new Holder();
            setHolder(rowview, holder);
        }


        holder.title.setText(itemCategory.title);
        LoaderImage.ins(context).show(itemCategory.photo, holder.image_video);

        // A favorite value of 1 shows the icon and any other value hides it; both branches are
        // needed because recycled rows keep their last visibility.
        if (itemCategory.favorite == 1) {
            holder.icon_favorite.setVisibility(View.VISIBLE);
        } else {
            holder.icon_favorite.setVisibility(View.GONE);
        }

        return rowview;
    }

    /**
     * If the row at position is already an ad, it is removed first, so repeated calls replace the
     * ad instead of stacking them. Otherwise the ad is inserted in front of the existing item.
     * position must be a valid index, because get(position) runs before the insert.
     */
    public synchronized void addNativeAd(View nativeAdView, int position) {
        if (nativeAdView == null)
            return;

        // Example: [A, B, C] with position 1 gives [A, ad, B, C]; calling again at 1 removes that
        // ad and yields [A, ad2, B, C].
        if (listCategory.get(position).id == 0) {
            listCategory.remove(position);
        }
        CateVO category = new CateVO(0, "Ads");
        category.adView = nativeAdView;
        listCategory.add(position, category);
        notifyDataSetChanged();
    }
}
