/*
 * Holds one guest's details: an int guest type plus gender, first and last names, title, address,
 * city, email and phone as strings, all stored without validation.
 */
package com.talrirel.struct.hotel;

public class ResGuest {
	
	/**
	 * The guest type is an int that reads 0 when unset; this class does not interpret its values.
	 */
	public void setGuestType(int nType){
		this.GuestType = nType;
	}
	
	public int getGuestType(){
		return this.GuestType;
	}
	
	/**
	 * Gender is free text rather than an enum, so any string is accepted.
	 */
	public void setGender(String szGender){
		this.Gender = szGender;
	}
	
	public String getGender(){
		return this.Gender;
	}
	
	public void setFirstName(String szName){
		this.FirstName = szName;
	}
	
	public String getFirstName(){
		return this.FirstName;
	}
	
	public void setLastName(String szName){
		this.LastName = szName;
	}
	
	public String getLastName(){
		return this.LastName;
	}
	
	public void setNameTitle(String szTitle){
		this.NameTitle = szTitle;
	}
	
	public String getNameTitle(){
		return this.NameTitle;
	}
	
	/**
	 * Addresses holds one string, so more than one address has to share it in whatever format the
	 * caller uses.
	 */
	public void setAddresses(String szAddr){
		this.Addresses = szAddr;
	}
	
	public String getAddresses(){
		return this.Addresses;
	}
	
	public void setCityName(String szCityName){
		this.CityName = szCityName;
	}
	
	public String getCityName(){
		return this.CityName;
	}
	
	/**
	 * Email and telephone are stored as plain strings with no format check.
	 */
	public void setEmail(String szEmail){
		this.Email = szEmail;
	}
	
	public String getEmail(){
		return this.Email;
	}
	
	public void setTelephone(String szTel){
		this.Telephone = szTel;
	}
	
	public String getTelephone(){
		return this.Telephone;
	}
	
    private int    GuestType;

    private String Gender;

    private String FirstName;

    private String LastName;

    private String NameTitle;

    private String Addresses;

    private String CityName;

    private String Email;

    private String Telephone;
}
