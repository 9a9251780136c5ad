/*
 * Shows a list of PayloadV2 certificates, each as a red-tinted badge image with its training name,
 * using view binding for dashboard_certificate_item rows. A row tap reports the adapter position
 * bound to that row to the dashboard ClickListener, and nothing happens when no listener has been
 * set.
 */
package com.zallalio.wcea.presentation.webinars;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.PayloadV2;
import com.zallalio.wcea.databinding.DashboardCertificateItemBinding;
import com.zallalio.wcea.presentation.dashboard.ClickListener;

import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

    List<PayloadV2> payload;

    private ClickListener mClickListener;

    public CertificateAdapter(List<PayloadV2> payload) {
        this.payload = payload;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        DashboardCertificateItemBinding binding;

        public ViewHolder(DashboardCertificateItemBinding view) {
            super(view.getRoot());
            binding = view;
        }

        /**
         * Wraps the badge drawable so DrawableCompat can tint it red on all API levels before it
         * goes into the image view, then sets the title from the training name.
         */
        void build(PayloadV2 payloadV2) {

            Drawable wrappedDrawable =
                    DrawableCompat.wrap(
                            AppCompatResources.getDrawable(
                                    binding.getRoot().getContext(), R.drawable.badge));

            DrawableCompat.setTint(wrappedDrawable, Color.RED);
            binding.image.setImageDrawable(wrappedDrawable);

            binding.title.setText(payloadV2.getTraining_name());
        }
    }

    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * The null check makes clicks harmless before setClickListener is called.
     */
    public void onItemClick(int position) {
        if (mClickListener != null) {
            mClickListener.clickedItem(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        DashboardCertificateItemBinding binding =
                DashboardCertificateItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The lambda captures the position at bind time, so a row whose position changes without a
        // rebind reports its old index.
        holder.itemView.setOnClickListener(v -> onItemClick(position));
        holder.build(payload.get(position));
    }

    @Override
    public int getItemCount() {
        return payload.size();
    }
}
