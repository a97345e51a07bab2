// Stand-in for SQLiteToExcel (ajts androidmads): exports every user table of an app database to an
// .xls file (Apache POI HSSF) in the external storage root, one sheet per table, synchronously.
package com.ajts.androidmads.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Exports on the caller's thread and returns only after onCompleted or onError has run. The
 * library's exportAllTables instead starts a worker thread, posts both callbacks back through a
 * Handler, and skips them when the listener is null, where this stub throws.
 */
public class SQLiteToExcel {

    public interface ExportListener {
        void onStart();

        void onCompleted(String filePath);

        void onError(Exception e);
    }

    private final Context context;
    private final String dbName;

    public SQLiteToExcel(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    public void exportAllTables(String fileName, ExportListener listener) {
        listener.onStart();
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(dbName), null);
             HSSFWorkbook workbook = new HSSFWorkbook()) {
            List<String> tables = new ArrayList<>();
            try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"})) {
                while (c.moveToNext()) {
                    String name = c.getString(0);
                    if (!name.equals("android_metadata") && !name.startsWith("sqlite_")) {
                        tables.add(name);
                    }
                }
            }
            for (String table : tables) {
                HSSFSheet sheet = workbook.createSheet(table);
                // A table name cannot be a parameter: it is quoted as an identifier instead.
                try (Cursor c = db.rawQuery("SELECT * FROM \"" + table.replace("\"", "\"\"") + "\"", null)) {
                    HSSFRow header = sheet.createRow(0);
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        header.createCell(i).setCellValue(c.getColumnName(i));
                    }
                    while (c.moveToNext()) {
                        HSSFRow row = sheet.createRow(c.getPosition() + 1);
                        for (int i = 0; i < c.getColumnCount(); i++) {
                            row.createCell(i).setCellValue(c.getString(i));
                        }
                    }
                }
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onCompleted(file.getAbsolutePath());
    }
}
