package com.syrator.garylianglib.okhttp.internal.db.dao;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The database operate interface
 */
public interface BaseDao<T> {
    /**
     * insert a row
     *
     * @param t the data to insert
     * @return -1 insert fail
     */
    long insert(T t);

    /**
     * insert many rows
     *
     * @param list list datas
     * @return the rows be inserted
     */
    int bulkInsert(List<T> list);

    /**
     * delete a row data
     *
     * @param selection     conditions
     * @param selectionArgs values
     * @return rows affected
     */
    int delete(String selection, String[] selectionArgs);

    /**
     * delete all rows data
     */
    void deleteAll();

    /**
     * update a data
     *
     * @param t             new data
     * @param selection     WHERE clause
     * @param selectionArgs args
     * @return rows affected
     */
    int update(T t, String selection, String[] selectionArgs);

    /**
     * query action
     *
     * @param sql           sql
     * @param selectionArgs sql args
     * @return the datas
     */
    List<T> queryAction(String sql, String[] selectionArgs);

    /**
     * querry all rows
     *
     * @return all datas
     */
    List<T> queryAll();

    /**
     * set the database operate object
     */
    void setDataBase(SQLiteOpenHelper dataBase);
}
