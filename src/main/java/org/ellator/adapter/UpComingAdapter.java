/*
 * Fills rows for upcoming films with a poster, name, first showing date, director and actors. The
 * child views of each new row are found once and kept in a Holder stored as the row's tag, so
 * recycled rows skip findViewById. Posters go through AsyncImageLoader, and the callback paints an
 * image view only while that view's tag still equals the URL it was requested for.
 */
package org.ellator.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.AsyncImageLoader;

/**
 * Title: UpComingAdapter.java
 * 
 * Description: 即将上映影片列表的adapter
 * 
 */
public class UpComingAdapter extends BaseAdapter {

	private Context mContext;

	private List<FilmInfo> lists;
	private LayoutInflater layoutInflater;
	/**
	 * This field is overwritten on each getView call and is only meaningful within that call.
	 */
	private Holder holder;
	private AsyncImageLoader mAsyncImageLoader;

	public UpComingAdapter(Context context, List<FilmInfo> list) {
		mContext = context;
		lists = list;
		layoutInflater = LayoutInflater.from(context);
		mAsyncImageLoader = new AsyncImageLoader(context);
	}

	public int getCount() {
		// The list must not be null; its size is the row count.
		return lists.size();
	}

	public Object getItem(int position) {
		return lists.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		FilmInfo filmInfo = lists.get(position);

		if (view == null) {
			holder = new Holder();
			// Inflated with the parent for layout params but not attached; the ListView adds the
			// row itself.
			view = layoutInflater.inflate(EllatorResLink.layout.get_up_coming_list_item(), parent,
					false);

			// 获取布局中的图片和文字
			holder.upComingImg = (ImageView) view
					.findViewById(EllatorResLink.id.get_movie_upcoming_img());
			holder.upComingName = (TextView) view
					.findViewById(EllatorResLink.id.get_movie_upcoming_name());

			holder.upComingTime = (TextView) view
					.findViewById(EllatorResLink.id.get_movie_upcoming_time());

			holder.upComingDirector = (TextView) view
					.findViewById(EllatorResLink.id.get_movie_upcoming_director());
			holder.upComingActors = (TextView) view
					.findViewById(EllatorResLink.id.get_movie_upcoming_actors());
			// The holder travels with the row, so a recycled row can get it back from its tag.
			view.setTag(holder);
		} else {
			// A recycled row reuses the child views found when it was first inflated.
			holder = (Holder) view.getTag();
		}

		// 填充数据
		final ImageView mFinalImage = holder.upComingImg;
		final String mFinalUrl = filmInfo.getmSmallImageUrl();
		// The tag is set before the request, so any older callback for this row no longer matches.
		mFinalImage.setTag(mFinalUrl);
		Bitmap cachedImage = mAsyncImageLoader.loadDrawable(filmInfo
				.getmSmallImageUrl(), new AsyncImageLoader.ImageCallback() {
			public void imageLoaded(Bitmap imageDrawable,
					String imageUrl) {
				// A row recycled to another film has a different tag, so a late bitmap for the old
				// film is dropped.
				if (imageDrawable != null && mFinalUrl != null
						&& mFinalUrl.equals(mFinalImage.getTag())) {
					mFinalImage.setImageBitmap(imageDrawable);
				}
			}
		});

		// Until the download finishes, the row shows the default film image.
		if (cachedImage == null) {
			holder.upComingImg.setImageResource(EllatorResLink.drawable.get_default_film_img());
		} else {
			holder.upComingImg.setImageBitmap(cachedImage);
		}

		holder.upComingName.setText(filmInfo.getmCFilmName());

		Date date = filmInfo.getmFirstDate();
		// With no first date, the time text is cleared.
		if(date != null){
			// The date pattern comes from a string resource, and a new formatter is built on each
			// call.
			SimpleDateFormat formater = new SimpleDateFormat(mContext
					.getString(EllatorResLink.string.get_time_format()));
			holder.upComingTime.setText(formater.format(date));	
		} else {
			holder.upComingTime.setText("");
		}
		

		holder.upComingDirector.setText(filmInfo.getmFilmDirector());
		holder.upComingActors.setText(filmInfo.getmFilmActors());
		return view;
	}

	/**
	 * Created once per inflated row to hold that row's five child views.
	 */
	class Holder {
		ImageView upComingImg;
		TextView upComingName;
		TextView upComingTime;
		TextView upComingDirector;
		TextView upComingActors;
	}
}
