/*
 * Turns a Uri into a filesystem path. From Android N on, resolvePath copies the Uri's content into
 * a new file under the app's files directory and returns that file's path. On older releases it
 * resolves document, content and file Uris, mostly by reading the "_data" column through the
 * content resolver. Errors while copying or querying are printed or ignored rather than rethrown.
 */
package Ixnevik;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriPathUtils {

    private static void  copyContentToFile(Context context, Uri uri, File file) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // A null stream returns before any file is created. Errors are printed and not
            // rethrown, so copyToFilesDir returns its path whether or not the copy succeeded.
            InputStream input = resolver.openInputStream(uri);
            if (null == input) {
                return;
            }
            OutputStream output = new FileOutputStream(file);

            UriPathUtils.copyStream(input, output);
            input.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取文件路径
     *
     * @param uri            uri
     * @param selection      关系
     * @param selectionArgs 关系参数列表
     * @return 路径
     */
    private static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        String path = null;
        final String column = "_data";
        final String[] projection = {column};

        Cursor cursor = null;
        try {
            // Requests only the "_data" column and reads it from the first row. A null cursor, no
            // rows or any query exception leave the result null, and the finally block closes the
            // cursor in every case.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                path = cursor.getString(column_index);
            }

        } catch (Exception e) {
            // 查询失败时返回 null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return path;
    }

    /**
     * 是否为媒体文档
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 是否为下载文档
     */
    private static boolean isDownloadsDocument(Uri uri) {

        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    @SuppressLint("NewApi")
    private static String getDocumentOrContentPath(Context context, Uri uri) {
        String realPath = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);

            if (isMediaDocument(uri)) {
                // Media document IDs have the form type:id, so "image:42" gives the selection
                // argument "42", which is looked up in the external images table.
                String[] split = docId.split(":");

                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                realPath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // Download document IDs must be numeric: "17" is appended as row ID 17 to the
                // public downloads Uri, while a non-numeric ID makes Long.parseLong throw.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                realPath = getDataColumn(context, contentUri, null, null);

            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            realPath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            realPath = uri.getPath();
        }

        // Document Uris from other authorities, and schemes other than content or file, yield
        // null.
        return realPath;
    }
    private static String generateFileName(Uri uri) {
        if (uri == null) {
            return null;
        }
        String filename = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            filename = path.substring(cut + 1);
        }
        // The current milliseconds are prefixed to the last path segment, so at 1000 ms the path
        // "/images/42" gives "100042". A path with no '/' gives the milliseconds followed by
        // "null".
        return System.currentTimeMillis()+filename;
    }
    private static String copyToFilesDir(Context context, Uri uri) {
        File filesDir = context.getFilesDir();
        String fileName = generateFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            // Every copy gets a ".jpg" suffix whatever its content. The generated name is never
            // empty for a non-null Uri, so only a null Uri reaches the null return.
            File file = new File(filesDir + File.separator + fileName+".jpg");
            copyContentToFile(context,uri,file);
            return file.getAbsolutePath();
        }
        return null;
    }

    private static void copyStream(InputStream input, OutputStream output)
            throws Exception {
        final int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int n;
        try {
            // Copies in 2048-byte chunks until read returns -1.
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (Exception e) {
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }
    public static String resolvePath(Context context, Uri uri) {
        // From Android N the copy is used for every Uri, so the document and "_data" lookups run
        // only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return copyToFilesDir(context, uri);
        }
        return getPathFromUri(context,uri);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        // Exposes the lookup alone, without copying, on any release.
        return getDocumentOrContentPath(context, uri);
    }

}
