/*
 * Process-wide mutable static fields shared between screens: string keys used as tags, the device
 * ID filled in by App.onCreate, one shared bottom sheet instance, and the current song list with
 * its playing position.
 */
package com.valsaren.utils;

import com.valsaren.fragments.BottomSheetFragment;
import com.valsaren.model.SongsListModel;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static String androidID = "";

    // Tags and keys.
    public static String SongDetailObject = "song_detail_object";
    public static String ScreenTag = "screen";
    public static String SongListScreenTag = "song_list_screen";
    public static String adTAG = "facebookTag";
    public static String FavouriteSongListScreenTag = "fav_song_list_screen";

    public static BottomSheetFragment bottomSheet;

    // Current song list and playing position.
    public static List<SongsListModel> songList = new ArrayList<>();
    /**
     * Defaults to 0 until assigned.
     */
    public static int playPosition;
}
