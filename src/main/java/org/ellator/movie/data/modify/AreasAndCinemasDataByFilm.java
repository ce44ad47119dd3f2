/*
 * Holds a list of area entries and a list of cinema lists, both created empty so their getters
 * never return null; callers fill them through the returned references.
 */
package org.ellator.movie.data.modify;

import java.util.ArrayList;
import java.util.List;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;

public class AreasAndCinemasDataByFilm {

	private List<AreaData> mAreaDatas;

	private List<List<CinemaInfo>> mCinemaInfoLists;

	public AreasAndCinemasDataByFilm() {
		mAreaDatas = new ArrayList<AreaData>();
		mCinemaInfoLists = new ArrayList<List<CinemaInfo>>();
	}

	public List<AreaData> getmAreaDatas() {
		return mAreaDatas;
	}

	public List<List<CinemaInfo>> getmCinemaInfoLists() {
		return mCinemaInfoLists;
	}

}
