/*
 * Carries the data of a social login request: device token and type, email, first and last name, a
 * login type code, and the social id with its type. Each field has a getter and a setter that pass
 * the value through unchanged. Unlike SignUpReq, SocialIdType here is a String, so a numeric type
 * code has to be converted to text before it is set.
 */
package com.app.timelesstoday.models.reqmodels;

public class SocialLoginReq
{

    private String DeviceToken;
    private int DeviceType;
    private String Email;
    private String FirstName;
    private String LastName;
    /**
     * LoginType and DeviceType are int codes whose values are not defined in this class; both read
     * 0 until set.
     */
    private int LoginType;
    private String SocialId;
    private String SocialIdType;

    public String getDeviceToken()
    {
        return DeviceToken;
    }

    public void setDeviceToken(String DeviceToken)
    {
        this.DeviceToken = DeviceToken;
    }

    public int getDeviceType()
    {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType)
    {
        this.DeviceType = DeviceType;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String Email)
    {
        this.Email = Email;
    }

    public String getFirstName()
    {
        return FirstName;
    }

    public void setFirstName(String FirstName)
    {
        this.FirstName = FirstName;
    }

    public String getLastName()
    {
        return LastName;
    }

    public void setLastName(String LastName)
    {
        this.LastName = LastName;
    }

    public int getLoginType()
    {
        return LoginType;
    }

    public void setLoginType(int LoginType)
    {
        this.LoginType = LoginType;
    }

    public String getSocialId()
    {
        return SocialId;
    }

    public void setSocialId(String SocialId)
    {
        this.SocialId = SocialId;
    }

    public String getSocialIdType()
    {
        return SocialIdType;
    }

    public void setSocialIdType(String SocialIdType)
    {
        this.SocialIdType = SocialIdType;
    }
}
