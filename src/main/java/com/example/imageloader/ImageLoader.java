package com.example.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads and decodes images off the main thread and sets them on their ImageView on the main
 * thread. A reused view keeps only the image of the last url it was given.
 */
public class ImageLoader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(4);
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		imageView.setImageDrawable(null);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null && url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
