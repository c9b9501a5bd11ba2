package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for LitePal's DataSupport (org.litepal.android:core), which no registry here serves.
 * Only what the app calls: {@code DataSupport.where(clause, values...).find(Model.class)}.
 * <p>
 * A model is a subclass whose non-static fields are its columns. Its table, in the SQLite file
 * litepal.db, is named after the class in lower case (CityListDetail: citylistdetail). On first
 * use the table is created (an id key plus one column per field, names as the fields) and filled
 * from the asset {@code <table>.json} if the app ships one: a JSON array of objects whose keys are
 * field names. find runs the clause as the WHERE of a query, the values bound as parameters, and
 * maps each row's columns to the fields of the same name (case ignored).
 */
public class DataSupport {

    private static SQLiteDatabase database;
    /** The application database was opened for; a new application (a new test) opens it again. */
    private static Context databaseContext;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** A query built by where; conditions[0] is the WHERE clause, the rest its ? values. */
    public static class ClusterQuery {

        private final String[] conditions;

        ClusterQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String selection = conditions.length > 0 ? conditions[0] : null;
            String[] args = null;
            if (conditions.length > 1) {
                args = new String[conditions.length - 1];
                System.arraycopy(conditions, 1, args, 0, args.length);
            }
            SQLiteDatabase db = openTable(modelClass);
            List<T> list = new ArrayList<T>();
            // Rows come back in id order; LitePal adds no order unless the query asks for one.
            Cursor cursor = db.query(tableName(modelClass), null, selection, args, null, null, "id");
            try {
                while (cursor.moveToNext()) {
                    T model = modelClass.newInstance();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        Field field = findField(modelClass, cursor.getColumnName(i));
                        if (field != null && !cursor.isNull(i)) {
                            setField(model, field, cursor.getString(i));
                        }
                    }
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + modelClass.getName(), e);
            } finally {
                cursor.close();
            }
            return list;
        }
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    /** Non-static fields of the model and its superclasses below DataSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                        && !field.getName().equalsIgnoreCase("id")) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field findField(Class<?> modelClass, String column) {
        for (Field field : columns(modelClass)) {
            if (field.getName().equalsIgnoreCase(column)) {
                return field;
            }
        }
        return null;
    }

    private static void setField(Object model, Field field, String value) throws IllegalAccessException {
        field.setAccessible(true);
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, Integer.valueOf(value));
        } else if (type == long.class || type == Long.class) {
            field.set(model, Long.valueOf(value));
        } else if (type == double.class || type == Double.class) {
            field.set(model, Double.valueOf(value));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, "1".equals(value) || "true".equalsIgnoreCase(value));
        } else {
            field.set(model, value);
        }
    }

    /** Opens litepal.db and makes sure the model's table exists, loaded from its asset. */
    private static synchronized SQLiteDatabase openTable(Class<?> modelClass) {
        Context context = LitePalApplication.getContext();
        if (database == null || !database.isOpen() || databaseContext != context) {
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            databaseContext = context;
        }
        String table = tableName(modelClass);
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] { table });
        boolean exists = cursor.moveToFirst();
        cursor.close();
        if (!exists) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                // Every column is TEXT and setField parses values back, whereas LitePal gives each
                // column a type matching its field.
                sql.append(", ").append(field.getName()).append(" TEXT");
            }
            database.beginTransaction();
            try {
                database.execSQL(sql.append(")").toString());
                loadAsset(context, table);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return database;
    }

    private static void loadAsset(Context context, String table) {
        try {
            InputStream in;
            try {
                in = context.getAssets().open(table + ".json");
            } catch (FileNotFoundException e) {
                return; // no rows shipped: the table starts empty
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONArray rows = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                ContentValues values = new ContentValues();
                for (Iterator<String> keys = row.keys(); keys.hasNext();) {
                    String key = keys.next();
                    values.put(key, row.getString(key));
                }
                database.insertOrThrow(table, null, values);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load assets/" + table + ".json", e);
        }
    }
}
