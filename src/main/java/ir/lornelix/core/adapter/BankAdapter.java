/*
 * Fills the bank spinner from a list of BankModel. The closed spinner shows view_bank and the open
 * list shows item_bank. Both go through one bind helper that sets the bank's title and image on a
 * BankViewHolder.
 */
package ir.lornelix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ir.lornelix.core.R;
import ir.lornelix.core.model.BankModel;
import ir.lornelix.core.viewholders.BankViewHolder;

import java.util.List;

/**
 * The banks of the contract form's spinner, each shown with its name and image.
 */
public class BankAdapter extends ArrayAdapter<BankModel> {

    public BankAdapter(Context context, int resource, List<BankModel> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.view_bank);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.item_bank);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled convertView is reused as is. Otherwise the given layout is inflated without
        // attaching, since the spinner adds the view itself.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // A fresh holder is made on every call rather than kept on the view.
        BankViewHolder holder = new BankViewHolder(view);
        holder.setBankName(getItem(position).getTitle());
        holder.setBankImage(getItem(position).getImage());
        return view;
    }
}
