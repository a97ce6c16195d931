// Stand-in for the phone's media store (authority "media"), which Robolectric's own provider
// replaces with one that refuses the _data column. It keeps the rows inserted and answers each
// with its own id Uri; like the phone's, it holds one row a file (_data). The start and the tests
// register it; the app never names it.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
	public final List<ContentValues> rows = new ArrayList<ContentValues>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (find(values.getAsString(MediaStore.MediaColumns.DATA)) > 0) {
			return null;
		}
		rows.add(new ContentValues(values));
		return ContentUris.withAppendedId(uri, rows.size());
	}

	/** The id of the row for the file, or 0. */
	private int find(String data) {
		for (int i = 0; i < rows.size(); i++) {
			if (data.equals(rows.get(i).getAsString(MediaStore.MediaColumns.DATA))) {
				return i + 1;
			}
		}
		return 0;
	}

	/** Answers the one query the app makes: the _id of the row whose _data=? */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns._ID });
		int id = selection.equals(MediaStore.MediaColumns.DATA + "=?") ? find(selectionArgs[0]) : 0;
		if (id > 0) {
			cursor.addRow(new Object[] { id });
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
