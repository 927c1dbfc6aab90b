/*
 * Declares the storage operations on channel records: listing, inserting, updating, deleting and
 * searching by name, marking favorites by id, and reading or writing each channel's last source
 * number.
 */
package com.brivetor.indonesialiveplayer.db;

import java.util.List;

public interface ChannelDao {
    List<ChannelData> getAll();

    void insert(ChannelData channel);

    void insertAll(List<ChannelData> channels);

    void update(ChannelData channel);

    void delete(ChannelData channel);

    List<ChannelData> findAllByName(String name);

    void removeAll();

    /**
     * Favorite status is changed by id alone, without passing a whole record.
     */
    void addToFavorites(String id);

    void removeFromFavorites(String id);

    List<ChannelData> loadAllFavorites();

    int getLastSource(String id);

    void setLastSource(String id, int lastSource);

    int getChannelCount();

    int isChannelExists(String id);

}
