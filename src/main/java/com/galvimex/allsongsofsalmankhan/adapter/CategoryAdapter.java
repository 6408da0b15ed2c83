/*
 * Adapter behind the category grid: getCount and getItem read straight from the list passed in, so
 * changes to that list appear once the adapter is told to refresh. getView recycles cells. Every
 * entry must be a CategoryItem, because getView casts each one.
 */
package com.galvimex.allsongsofsalmankhan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.allsongsofsalmankhan.AppConfig;
import com.galvimex.allsongsofsalmankhan.R;
import com.galvimex.allsongsofsalmankhan.model.CategoryItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The category grid's cells over the activity's own list: each shows the category's name and its
 * image from AppConfig.categoryImageBaseUrl.
 */
public class CategoryAdapter extends BaseAdapter {

    private final ArrayList categories;
    private final Context context;

    public CategoryAdapter(ArrayList categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated only when there is no recycled one; a reused cell is fully
        // rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
        }
        CategoryItem category = (CategoryItem) categories.get(position);
        ((TextView) convertView.findViewById(R.id.category_name)).setText(category.getName());
        // The stored image name is appended to the base address. Picasso's into() replaces any
        // earlier pending load for the same ImageView, so a recycled cell does not end up with
        // another category's image.
        Picasso.with(context).load(AppConfig.categoryImageBaseUrl + category.getImage())
                .into((ImageView) convertView.findViewById(R.id.category_image));
        return convertView;
    }
}
