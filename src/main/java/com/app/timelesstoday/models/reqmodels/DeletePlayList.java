/*
 * Holds a playlist id and a user id as ints, both 0 until set; the fields are declared after their
 * accessors.
 */
package com.app.timelesstoday.models.reqmodels;

public class DeletePlayList {
    public int getPlaylistId() {
        return PlaylistId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setPlaylistId(int PlaylistId) {
        this.PlaylistId = PlaylistId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    private int PlaylistId;
    private int UserId;
}
