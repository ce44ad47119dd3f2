/*
 * Holds a city's display name and the alternative names that the suggestion filter also matches
 * against.
 */
package com.talrirel.ui.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelCityName
{
    private String mFullName;
    private List<String> mAliasNames = new ArrayList<String>();
    
    public void setFullName(String name)
    {
        mFullName = name;
    }
    
    public String getFullName()
    {
        return mFullName;
    }
    
    public void addAliasName(String name)
    {
        mAliasNames.add(name);
    }
    
    public void setAliasNames(List<String> names)
    {
        // Keeps the given list itself, so later addAliasName calls append to the caller's list.
        mAliasNames = names;
    }
    
    public List<String> getAliasNames()
    {
        return mAliasNames;
    }
}
