/*
 * Shows the user's direct-debit contracts. Each row gets its bank, its amount formatted by
 * HillaUtils.getPriceStandardFormat, an enabled state taken from isStatus, and detail and pay
 * buttons. Taps are not handled here: both buttons report the row position to a single
 * PaymanItemListener, and the caller maps it back to its list.
 */
package ir.lornelix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ir.lornelix.core.R;
import ir.lornelix.core.model.DirectdebitPaymanModel;
import ir.lornelix.core.utils.HillaUtils;
import ir.lornelix.core.viewholders.PaymanViewHolder;

import java.util.List;

/**
 * Lists the user's direct-debit contracts; a contract's pay button is enabled only while it is
 * active.
 */
public class PaymanAdapter extends ArrayAdapter<DirectdebitPaymanModel> {

    /**
     * Stays null until setPaymanListener is called; taps made before that are ignored.
     */
    private PaymanItemListener paymanListener;

    public interface PaymanItemListener {
        void detailOnClickListener(int position);

        void paymentOnClickListener(int position);
    }

    public PaymanAdapter(Context context, int resource, List<DirectdebitPaymanModel> objects) {
        super(context, resource, objects);
    }

    public void setPaymanListener(PaymanItemListener paymanListener) {
        this.paymanListener = paymanListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, but a new holder is built on each call.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_payman, parent, false);
        PaymanViewHolder holder = new PaymanViewHolder(view);
        DirectdebitPaymanModel payman = getItem(position);
        // A contract without a bank leaves the bank name and image views untouched.
        if (payman.getBank() != null) {
            holder.setBankName(payman.getBank().getTitle());
            holder.setBankImage(payman.getBank().getImage());
        }
        holder.setPriceLimit(HillaUtils.getPriceStandardFormat(payman.getAmount()));
        // isStatus drives enabled, so an inactive contract's pay button cannot be used.
        holder.setEnabled(payman.isStatus());
        // The listener is read when the tap happens, not when the row is bound, so one set after
        // binding still gets clicks. position is the value captured at bind time.
        holder.setDetailOnClickListener(v -> {
            if (paymanListener != null) {
                paymanListener.detailOnClickListener(position);
            }
        });
        holder.setPaymentOnClickListener(v -> {
            if (paymanListener != null) {
                paymanListener.paymentOnClickListener(position);
            }
        });
        return view;
    }
}
