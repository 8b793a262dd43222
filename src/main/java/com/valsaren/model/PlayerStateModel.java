/*
 * Immutable snapshot of what the player is doing, posted through a LiveData in the view model. It
 * holds the id of the category or language being played, with isCategory telling which one, plus
 * the song name, the list position, and the playing and favourite flags.
 */
package com.valsaren.model;

public class PlayerStateModel {

    private String id, songName;
    private int playingPosition;
    private boolean isPlaying, isCategory, isFav;


    public PlayerStateModel(String id, String songName, int playingPosition,
                            boolean isPlaying, boolean isCategory,boolean isFav) {
        this.id = id;
        this.songName = songName;
        this.playingPosition = playingPosition;
        this.isPlaying = isPlaying;
        this.isCategory = isCategory;
        this.isFav = isFav;
    }

    public String getId() {
        return id;
    }

    public String getSongName() {
        return songName;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isCategory() {
        return isCategory;
    }

    public boolean isFav() {
        return isFav;
    }
}
