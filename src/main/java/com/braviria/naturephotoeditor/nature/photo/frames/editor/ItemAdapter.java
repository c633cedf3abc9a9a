/*
 * Binds one row per frame URL and shows a download icon when the frame file is not on the device.
 * The target path is worked out again on each bind and each tap, so it follows whatever fromMain
 * the editor's static instance holds at that moment. A tap either decodes the stored file and
 * passes it to the editor, or starts a background download. The download writes a ".part" file,
 * renames it to the final name, and then applies the frame from the main thread.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.DoubleFrameActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.SingleFrameActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Frame list of the landscape frame editors, the landscape twin of OccasionItemAdapter. Type 1101
 * serves SingleFrameActivity, 1102 DoubleFrameActivity. A tap on a frame stored on the device hands
 * it to the editor (universalBitmap, then setBitmapfromAdapter with the row's position); a frame
 * not stored yet is downloaded first into the folder the frame browser downloads to,
 * getStoragePath("<package>/Files/<feature>/<file name>").
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    public final Context context;
    /**
     * Runs parallel to urls, index for index. Items are read with toString(), so any element type
     * works.
     */
    public final List thumbnailUrls;
    public final List urls;
    /**
     * 1102 selects DoubleFrameActivity. Every other value, not only 1101, falls through to
     * SingleFrameActivity.
     */
    public final int type;

    public ItemAdapter(Context context, List thumbnailUrls, List urls, int type) {
        this.context = context;
        this.thumbnailUrls = thumbnailUrls;
        this.urls = urls;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The count comes from urls alone, so thumbnailUrls must hold at least as many entries.
        return urls.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        File file = localFile(position);
        // Reflects the file's state at bind time. The click handler checks it again, because a
        // download may have finished since then.
        holder.downloadIcon.setVisibility(file.exists() ? View.GONE : View.VISIBLE);
        Glide.with(context).load(thumbnailUrls.get(position).toString()).placeholder(R.drawable.loader_2).into(holder.image);
        holder.image.setOnClickListener(v -> {
            // The position is read at tap time because rows can shift after binding. NO_POSITION,
            // during removal or before layout, makes the tap do nothing.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            File local = localFile(pos);
            if (local.exists()) {
                applyFrame(local, pos);
            } else {
                download(urls.get(pos).toString(), local, holder, pos);
            }
        });
    }

    /**
     * Picks the folder name from the editor that matches type. When that editor's static instance
     * is null, it returns null, and string concatenation turns this into a "null" path segment.
     */
    private String feature() {
        if (type == 1102) {
            return DoubleFrameActivity.dfa == null ? null : DoubleFrameActivity.dfa.fromMain;
        }
        return SingleFrameActivity.sfa == null ? null : SingleFrameActivity.sfa.fromMain;
    }

    public File localFile(int position) {
        // The file name is the text after the last '/', so "a/b/f12.png" is stored as "f12.png".
        String[] split = urls.get(position).toString().split("/");
        return new File(CommonMethods.getStoragePath(context.getApplicationContext().getPackageName()
                + "/Files/" + feature() + "/" + split[split.length - 1]));
    }

    public void applyFrame(File file, int position) {
        Bitmap frame = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile returns null for a missing, partial or non-image file, and then no editor is
        // touched.
        if (frame == null) return;
        if (type == 1102) {
            DoubleFrameActivity dfa = DoubleFrameActivity.dfa;
            // The bitmap is stored on the editor first, because setBitmapfromAdapter is given only
            // the position.
            dfa.universalBitmap = frame;
            dfa.setBitmapfromAdapter(position);
        } else {
            SingleFrameActivity sfa = SingleFrameActivity.sfa;
            sfa.universalBitmap = frame;
            sfa.setBitmapfromAdapter(position);
        }
    }

    /**
     * Downloads on a background thread, stores the file as is, then applies it on the main thread.
     * A failed download leaves the row as it was.
     */
    public void download(String url, File target, ViewHolder holder, int position) {
        // Bound to the main looper, so the posted row update runs on the UI thread even though the
        // copy runs on a worker thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            File parent = target.getParentFile();
            // The mkdirs result is ignored. If the folder cannot be made, the FileOutputStream
            // below throws and ok stays false.
            if (parent != null) parent.mkdirs();
            // Writing under a ".part" name keeps a half-written download from passing the exists()
            // check that localFile callers use.
            File part = new File(target.getPath() + ".part");
            try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                // Set only after the whole stream is copied without an exception.
                // Try-with-resources closes both streams either way.
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed copy skips the rename. A failed rename leaves the ".part" file behind, and
            // stored is false.
            boolean stored = ok && part.renameTo(target);
            main.post(() -> {
                if (!stored) return;
                // Uses the holder and position captured when the tap happened.
                holder.downloadIcon.setVisibility(View.GONE);
                applyFrame(target, position);
            });
        }).start();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image, downloadIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            downloadIcon = itemView.findViewById(R.id.download_icon);
        }
    }
}
