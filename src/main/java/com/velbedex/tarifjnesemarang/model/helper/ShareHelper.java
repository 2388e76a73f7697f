/*
 * Opens the system share chooser for an image with a title. Failures such as a missing activity or
 * resource are logged rather than thrown.
 */
package com.velbedex.tarifjnesemarang.model.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velbedex.tarifjnesemarang.ApplicationFacade;
import com.velbedex.tarifjnesemarang.R;
import com.velbedex.tarifjnesemarang.model.domain.log.LogFactory;

public class ShareHelper {
	
	public static final String NAME = "FacebookHelper";
	
	public static void share(Uri image, String title, Context context) {
		try {
			//Share content
			Intent sharingIntent 	= new Intent(Intent.ACTION_SEND);
			// The wildcard image type lets the chooser list any app that accepts images. The same
			// title fills the title, subject and text extras, so targets that read only one of
			// them still get it.
			sharingIntent.setType("image/*");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, image);
			sharingIntent.putExtra(Intent.EXTRA_TITLE, title);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, title);
			// The chooser heading comes from the share_listing string resource.
			context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share_listing)));
		} catch(Exception e) {
			ApplicationFacade.getInstance().sendNotification("LogCommand", LogFactory.newLogError(NAME, "share facebook", e));
		}
	}
	
}
