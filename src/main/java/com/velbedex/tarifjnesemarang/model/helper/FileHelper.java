/*
 * File, image and stream utilities used by the app. copy duplicates a file and then rescales it
 * through resizeImage, so copying always rewrites the destination as a resized JPEG. The two path
 * methods share one folder under the public Pictures directory and create it when it is missing.
 * getStringFromInputStream reads a whole stream into one string. The database loaders use it for
 * their assets.
 */
package com.velbedex.tarifjnesemarang.model.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileHelper {
	
	public static final String NAME = "FileHelper";
	
	public static void copy(File source, File destination) {
		try {
			InputStream inputSource = new FileInputStream(source);
			OutputStream outputDestination = new FileOutputStream(destination);
			byte[] buffer = new byte[1024];
			int lenght;
			while ((lenght = inputSource.read(buffer)) > 0) {
				outputDestination.write(buffer, 0, lenght);
			}
			inputSource.close();
			outputDestination.close();
			// Runs on every copy, so the destination ends up as a resized JPEG rather than a
			// byte-for-byte copy.
			resizeImage(destination);
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't copy file", e));
		}
	}
	
	public static void resizeImage(File picture) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first decode reads only outWidth and outHeight, without allocating pixels.
			options.inJustDecodeBounds = true;
			Integer width = 1280;
			Integer height = 800;
		    BitmapFactory.decodeFile(picture.getAbsolutePath(), options);
		    // Both divisions are integer divisions that happen before ceil. For a 3000x2000 image,
		    // widthRatio is 3000/1280 = 2 and heightRatio is 2000/800 = 2.
		    Integer widthRatio = (int)(Math.ceil(options.outWidth/width));
		    Integer heightRatio = (int)Math.ceil(options.outHeight/height);
		    // Subsampling applies only when both ratios exceed 1. It then uses the larger ratio,
		    // which decodes at a fraction of the size to save memory.
		    if (heightRatio > 1 && widthRatio > 1) {
	            if (heightRatio > widthRatio) {
	                options.inSampleSize = heightRatio;
	            } else {
	                options.inSampleSize = widthRatio;
	            }
	        }
		    options.inJustDecodeBounds = false;
		    Bitmap decodedBitmapSource = BitmapFactory.decodeFile(picture.getAbsolutePath(), options);
		    // The result is always exactly 1280x800, whatever the source aspect ratio.
		    Bitmap decodedBitmapResize = Bitmap.createScaledBitmap(decodedBitmapSource, width, height, false);
		    FileOutputStream out = new FileOutputStream(picture);
		    // Overwrites the original file as a JPEG at quality 100.
		    decodedBitmapResize.compress(Bitmap.CompressFormat.JPEG, 100, out);
		    out.flush();
		    out.close();
		    decodedBitmapSource.recycle();
		    decodedBitmapResize.recycle();
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't resize image", e));
		}
	}
	
	public static String getImagePath(String imageName) {
		String path = "";
		try {
			File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "alphinetechtarifjnesemarang");		
			if (! mediaStorageDir.exists()) {
				if (! mediaStorageDir.mkdirs()) {
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Failed to create directory"));
					// A null return means the folder could not be created. If an exception occurs
					// instead, the method returns the empty string it started with.
					return null;
				}
			}
			path = mediaStorageDir.getPath() + File.separator + imageName;
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get image path", e));
		}
		return path;
	}
	
	public static File getNewImageName() {
		File mediaFile = null;
		try {
			File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "alphinetechtarifjnesemarang");			
			if (! mediaStorageDir.exists()) {
				if (! mediaStorageDir.mkdirs()) {
					ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogDebug(NAME, "Failed to create directory"));
					return null;
				}
			}
			// The timestamp has second resolution, so two calls within the same second produce the
			// same file name.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "Can't get default image directory", e));
		}
		return mediaFile; 
	}
	
	public static String getStringFromInputStream(InputStream is) {
	
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
	
		String line;
		try {
	
			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				// readLine strips line terminators, so the result is all lines joined with no
				// separators. On an IOException, the text read so far is returned.
				sb.append(line);
			}
	
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	 
		return sb.toString();
	 
	}
}
