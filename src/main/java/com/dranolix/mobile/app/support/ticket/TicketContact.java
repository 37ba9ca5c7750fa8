/*
 * Mutable holder for a support contact: plain fields with getters and setters, plus two nested
 * custom-field objects that both carry a VAT id and a company name. setVatId and setCompanyName
 * write the value into both objects. The matching getters read the custom-fields object first and
 * fall back to the cf object. Both nested objects must be set before those four methods are
 * called, since they are used without null checks. toString prints every field.
 */
package com.dranolix.mobile.app.support.ticket;

public class TicketContact
{
    private String lastName;
    private String country;
    private String modifiedTime;
    private String secondaryEmail;
    private String city;
    private String description;
    private String title;
    private String type;
    private String ownerId;
    private String photoURL;
    private String twitter;
    private String facebook;

    private String street;
    private String createdTime;
    /**
     * Primitive, so it reads false until set. Its accessors are getIsEndUser and setIsEndUser
     * rather than an is-prefixed getter.
     */
    private boolean isEndUser;
    private String zohoCRMContact;
    private String state;
    private String id;
    private String email;
    private String zip;

    private String mobile;
    private String layoutId;
    private String firstName;

    private String accountId;

    private String phone;
    private String webUrl;

    /**
     * Null until setContactCustomFields is called, since no constructor creates it. It is the
     * first source for getVatId and getCompanyName.
     */
    private TicketContactCustomFields contactCustomFields;

    /**
     * Null until setContactCf is called, and used as the fallback source when the custom-fields
     * value is null.
     */
    private TicketContactCf contactCf;

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getCountry()
    {
        return country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public String getModifiedTime()
    {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime)
    {
        this.modifiedTime = modifiedTime;
    }

    public String getSecondaryEmail()
    {
        return secondaryEmail;
    }

    public void setSecondaryEmail(String secondaryEmail)
    {
        this.secondaryEmail = secondaryEmail;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getOwnerId()
    {
        return ownerId;
    }

    public void setOwnerId(String ownerId)
    {
        this.ownerId = ownerId;
    }

    public String getPhotoURL()
    {
        return photoURL;
    }

    public void setPhotoURL(String photoURL)
    {
        this.photoURL = photoURL;
    }

    public String getTwitter()
    {
        return twitter;
    }

    public void setTwitter(String twitter)
    {
        this.twitter = twitter;
    }

    public String getStreet()
    {
        return street;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public String getCreatedTime()
    {
        return createdTime;
    }

    public void setCreatedTime(String createdTime)
    {
        this.createdTime = createdTime;
    }

    public boolean getIsEndUser()
    {
        return isEndUser;
    }

    public void setIsEndUser(boolean isEndUser)
    {
        this.isEndUser = isEndUser;
    }

    public String getZohoCRMContact()
    {
        return zohoCRMContact;
    }

    public void setZohoCRMContact(String zohoCRMContact)
    {
        this.zohoCRMContact = zohoCRMContact;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getZip()
    {
        return zip;
    }

    public void setZip(String zip)
    {
        this.zip = zip;
    }

    public String getFacebook()
    {
        return facebook;
    }

    public void setFacebook(String facebook)
    {
        this.facebook = facebook;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public String getLayoutId()
    {
        return layoutId;
    }

    public void setLayoutId(String layoutId)
    {
        this.layoutId = layoutId;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getWebUrl()
    {
        return webUrl;
    }

    public void setWebUrl(String webUrl)
    {
        this.webUrl = webUrl;
    }

    public TicketContactCustomFields getContactCustomFields() {
        return contactCustomFields;
    }

    public void setContactCustomFields(TicketContactCustomFields contactCustomFields) {
        this.contactCustomFields = contactCustomFields;
    }

    public TicketContactCf getContactCf() {
        return contactCf;
    }

    public void setContactCf(TicketContactCf contactCf) {
        this.contactCf = contactCf;
    }
    /**
     * Writes the same value to both nested objects so that either getter path returns it. A null
     * vatId is stored in both, and getVatId then returns null.
     */
    public void setVatId(String vatId) {
        this.getContactCustomFields().setVatId(vatId);
        this.getContactCf().setCf_vat_id(vatId);

    }
    /**
     * A non-null custom-fields value always wins, even when the cf object holds something else.
     * Example: custom fields null and cf "IT1" give "IT1"; custom fields "DE2" and cf "IT1" give
     * "DE2".
     */
    public String getVatId() {
        String value = this.getContactCustomFields().getVatId();
        return value == null ? this.getContactCf().getCf_vat_id():value;
    }
    /**
     * Keeps the two nested objects in step, as setVatId does. Both must already be set, or this
     * throws NullPointerException.
     */
    public void setCompanyName(String companyName) {
        this.getContactCustomFields().setCompanyName(companyName);
        this.getContactCf().setCf_company_name(companyName);
    }
    /**
     * Same precedence as getVatId: the custom-fields name unless it is null, then the cf name.
     */
    public String getCompanyName() {
        String value = this.getContactCustomFields().getCompanyName();
        return value == null ? this.getContactCf().getCf_company_name():value;
    }

    /**
     * Lists all twenty-eight fields inside TicketContact{...} in a fixed order. An unset string
     * field prints as 'null' inside the quotes, because StringBuffer appends a null String as the
     * text null.
     */
    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer("TicketContact{");
        sb.append("lastName='").append(lastName).append('\'');
        sb.append(", country='").append(country).append('\'');
        sb.append(", modifiedTime='").append(modifiedTime).append('\'');
        sb.append(", secondaryEmail='").append(secondaryEmail).append('\'');
        sb.append(", city='").append(city).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", ownerId='").append(ownerId).append('\'');
        sb.append(", photoURL='").append(photoURL).append('\'');
        sb.append(", twitter='").append(twitter).append('\'');
        sb.append(", street='").append(street).append('\'');
        sb.append(", createdTime='").append(createdTime).append('\'');
        // The boolean is quoted like the strings, printing isEndUser='false' when unset.
        sb.append(", isEndUser='").append(isEndUser).append('\'');
        sb.append(", zohoCRMContact='").append(zohoCRMContact).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", email='").append(email).append('\'');
        sb.append(", zip='").append(zip).append('\'');
        sb.append(", facebook='").append(facebook).append('\'');
        sb.append(", mobile='").append(mobile).append('\'');
        sb.append(", layoutId='").append(layoutId).append('\'');
        sb.append(", firstName='").append(firstName).append('\'');
        sb.append(", accountId='").append(accountId).append('\'');
        sb.append(", phone='").append(phone).append('\'');
        sb.append(", webUrl='").append(webUrl).append('\'');
        // Nested objects are not quoted and use their own toString, or print null when not set.
        sb.append(", contactCustomFields=").append(contactCustomFields);
        sb.append(", contactCf=").append(contactCf);
        sb.append('}');
        return sb.toString();
    }
}
