/*
 * Adapter for the video list: it reads the list it is given directly, recycles rows, and casts
 * each entry to VideoItem, so only VideoItem objects may be put in it.
 */
package com.galvimex.allsongsofsalmankhan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.allsongsofsalmankhan.R;
import com.galvimex.allsongsofsalmankhan.model.VideoItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row a video, with its title and thumbnail.
 */
public class VideoAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList videos;

    public VideoAdapter(Context context, ArrayList videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and its title is overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.video_item, parent, false);
        }
        VideoItem video = (VideoItem) videos.get(position);
        ((TextView) convertView.findViewById(R.id.video_title)).setText(video.getTitle());
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.video_thumbnail);
        // A null or empty thumbnail address skips the load; VideoFetcher leaves the address null
        // when a result has no "default" thumbnail.
        if (video.getThumbnailUrl() != null && !video.getThumbnailUrl().equals("")) {
            Picasso.with(context).load(video.getThumbnailUrl()).into(thumbnail);
        }
        return convertView;
    }
}
