/*
 * Mutable holder whose four public fields mirror the channels table columns.
 */
package com.brivetor.indonesialiveplayer.db;

/** One stored channel. */
public class ChannelData {
    public String id;
    public String name;
    public boolean favorite;
    public int lastSource;
}
