/*
 * Holds one device record, with its nested list of filter records, as plain mutable fields, and
 * lets it travel between Android components inside a Parcel. The getters and setters only read or
 * store a field, with no checks, so any value, null included, is kept as given. writeToParcel and
 * the protected Parcel constructor form a pair: each writes or reads every field in one fixed
 * sequence, and the filter records are nested in that stream through FilterBean's own Parcelable
 * methods. The two static CREATOR objects are what the Android framework calls to rebuild
 * instances and arrays from a Parcel.
 */
package com.calvario.waterhome.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No method is synchronized and every field can be changed through a setter, so an instance shared
 * between threads needs locking outside this class.
 */
public class DeviceEntity implements Parcelable {


    /**
     * 滤芯列表
     */
    private List<FilterBean> filters;

    /**
     * Each field below keeps the Java default (null for String, 0 for int and long) until a setter
     * or the Parcel constructor assigns it; the class gives the int status codes no meaning or
     * range and never checks them.
     */
    private String series;
    private int rawTds;
    private int washStatus;
    private String model;
    private int fixStatus;
    private String tel;
    private String mac;
    private int brandId;
    private int makeStatus;
    private int id;
    private int sterilization;
    /**
     * model, modelNo and modelId are independent fields; no method derives one from another or
     * keeps them consistent.
     */
    private String modelNo;
    private int leakStatus;
    private int missStatus;
    /**
     * serviceTime and waterMl also exist on each FilterBean; the device copy and the filter copies
     * are separate fields and nothing here keeps them in step.
     */
    private int serviceTime;
    private int deviceType;
    private int waterMl;
    private int userId;
    private int wifiStatus;
    private int deviceStatus;
    /**
     * latestTime and bindTime are the only long fields on the device; their unit is not fixed by
     * this class.
     */
    private long latestTime;
    private int modelId;
    private int powerStatus;
    private String deviceNo;
    private String brand;
    private int pureTds;
    private int bluetoothStatus;
    private int seriesId;
    private String thumb;
    private int fullStatus;
    private String note;
    private long bindTime;
    private String alias;
    private int userDeviceId;
    private int onoffStatus;

    /**
     * noticeMsg and standbyStatus are parcelled near the end of the stream, after filters and
     * userDeviceId, so their place in writeToParcel does not follow this declaration order.
     */
    private String noticeMsg;
    private int standbyStatus;
    public int getOnoffStatus() {
        return onoffStatus;
    }

    public void setOnoffStatus(int onoffStatus) {
        this.onoffStatus = onoffStatus;
    }


    public int getStandbyStatus() {
        return standbyStatus;
    }

    public void setStandbyStatus(int standbyStatus) {
        this.standbyStatus = standbyStatus;
    }

    public String getNoticeMsg() {
        return noticeMsg;
    }

    public void setNoticeMsg(String noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public int getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(int userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public int getRawTds() {
        return rawTds;
    }

    public void setRawTds(int rawTds) {
        this.rawTds = rawTds;
    }

    public int getWashStatus() {
        return washStatus;
    }

    public void setWashStatus(int washStatus) {
        this.washStatus = washStatus;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getFixStatus() {
        return fixStatus;
    }

    public void setFixStatus(int fixStatus) {
        this.fixStatus = fixStatus;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getMakeStatus() {
        return makeStatus;
    }

    public void setMakeStatus(int makeStatus) {
        this.makeStatus = makeStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSterilization() {
        return sterilization;
    }

    public void setSterilization(int sterilization) {
        this.sterilization = sterilization;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public int getLeakStatus() {
        return leakStatus;
    }

    public void setLeakStatus(int leakStatus) {
        this.leakStatus = leakStatus;
    }

    public int getMissStatus() {
        return missStatus;
    }

    public void setMissStatus(int missStatus) {
        this.missStatus = missStatus;
    }

    public int getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getWaterMl() {
        return waterMl;
    }

    public void setWaterMl(int waterMl) {
        this.waterMl = waterMl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getPureTds() {
        return pureTds;
    }

    public void setPureTds(int pureTds) {
        this.pureTds = pureTds;
    }

    public int getBluetoothStatus() {
        return bluetoothStatus;
    }

    public void setBluetoothStatus(int bluetoothStatus) {
        this.bluetoothStatus = bluetoothStatus;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getFullStatus() {
        return fullStatus;
    }

    public void setFullStatus(int fullStatus) {
        this.fullStatus = fullStatus;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this entity; the result
     * is null if no list was set or a null list was parcelled.
     */
    public List<FilterBean> getFilters() {
        return filters;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getFilters.
     */
    public void setFilters(List<FilterBean> filters) {
        this.filters = filters;
    }

    /**
     * One filter entry of a device, parcelled on its own or inside DeviceEntity, where
     * writeTypedList hands each element to this class's writeToParcel.
     */
    public static class FilterBean implements Parcelable {

        /**
         * id, userDeviceId, deviceNo and mac repeat keys that DeviceEntity also holds; nothing
         * here checks that they match the owning device.
         */
        private int id;
        private int userDeviceId;
        private String deviceNo;
        private String filterName;
        private int filterLevel;
        private int serviceLife;
        private int serviceTime;
        private int waterVolume;
        private int waterMl;
        private long updateTime;
        private String url;
        private int filterId;
        private String mac;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserDeviceId() {
            return userDeviceId;
        }

        public void setUserDeviceId(int userDeviceId) {
            this.userDeviceId = userDeviceId;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public void setDeviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public String getFilterName() {
            return filterName;
        }

        public void setFilterName(String filterName) {
            this.filterName = filterName;
        }

        public int getFilterLevel() {
            return filterLevel;
        }

        public void setFilterLevel(int filterLevel) {
            this.filterLevel = filterLevel;
        }

        public int getServiceLife() {
            return serviceLife;
        }

        public void setServiceLife(int serviceLife) {
            this.serviceLife = serviceLife;
        }

        public int getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(int serviceTime) {
            this.serviceTime = serviceTime;
        }

        public int getWaterVolume() {
            return waterVolume;
        }

        public void setWaterVolume(int waterVolume) {
            this.waterVolume = waterVolume;
        }

        public int getWaterMl() {
            return waterMl;
        }

        public void setWaterMl(int waterMl) {
            this.waterMl = waterMl;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getFilterId() {
            return filterId;
        }

        public void setFilterId(int filterId) {
            this.filterId = filterId;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of the 13 fields is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write sequence is a contract with FilterBean(Parcel): values must be read back
            // in exactly this order and with the same int, long or String type, or every later
            // field is taken from the wrong position.
            dest.writeInt(this.id);
            dest.writeInt(this.userDeviceId);
            dest.writeString(this.deviceNo);
            dest.writeString(this.filterName);
            dest.writeInt(this.filterLevel);
            dest.writeInt(this.serviceLife);
            dest.writeInt(this.serviceTime);
            dest.writeInt(this.waterVolume);
            dest.writeInt(this.waterMl);
            // updateTime is the one long here; reading it with readInt would consume only four of
            // its eight bytes and shift url, filterId and mac.
            dest.writeLong(this.updateTime);
            dest.writeString(this.url);
            dest.writeInt(this.filterId);
            dest.writeString(this.mac);
        }

        /**
         * Leaves every field at its default; the Parcel constructor is protected, so code outside
         * the package and subclasses gets parcelled instances only through CREATOR.
         */
        public FilterBean() {
        }

        /**
         * Reads the 13 values in the order writeToParcel wrote them; readString returns null where
         * a null String was written, so null names, urls and macs survive the round trip.
         */
        protected FilterBean(Parcel in) {
            this.id = in.readInt();
            this.userDeviceId = in.readInt();
            this.deviceNo = in.readString();
            this.filterName = in.readString();
            this.filterLevel = in.readInt();
            this.serviceLife = in.readInt();
            this.serviceTime = in.readInt();
            this.waterVolume = in.readInt();
            this.waterMl = in.readInt();
            this.updateTime = in.readLong();
            this.url = in.readString();
            this.filterId = in.readInt();
            this.mac = in.readString();
        }

        /**
         * Parcelable requires this public static CREATOR; createFromParcel delegates to the
         * protected constructor, and newArray only allocates an array of the asked size filled
         * with nulls.
         */
        public static final Creator<FilterBean> CREATOR = new Creator<FilterBean>() {
            @Override
            public FilterBean createFromParcel(Parcel source) {
                return new FilterBean(source);
            }

            @Override
            public FilterBean[] newArray(int size) {
                return new FilterBean[size];
            }
        };
    }

    /**
     * Creates an empty device with no filter list (filters stays null) and all other fields at
     * defaults, for filling through setters.
     */
    public DeviceEntity() {
    }

    @Override
    public int describeContents() {
        // 0 because neither this class nor FilterBean writes a file descriptor into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here does not follow declaration order: filters comes after alias, and
        // userDeviceId, noticeMsg, standbyStatus and onoffStatus come last. A new field must be
        // added at the same place here and in DeviceEntity(Parcel), or every value read after it
        // is shifted.
        dest.writeString(this.series);
        dest.writeInt(this.rawTds);
        dest.writeInt(this.washStatus);
        dest.writeString(this.model);
        dest.writeInt(this.fixStatus);
        dest.writeString(this.tel);
        dest.writeString(this.mac);
        dest.writeInt(this.brandId);
        dest.writeInt(this.makeStatus);
        dest.writeInt(this.id);
        dest.writeInt(this.sterilization);
        dest.writeString(this.modelNo);
        dest.writeInt(this.leakStatus);
        dest.writeInt(this.missStatus);
        dest.writeInt(this.serviceTime);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.waterMl);
        dest.writeInt(this.userId);
        dest.writeInt(this.wifiStatus);
        dest.writeInt(this.deviceStatus);
        // Written with writeLong and read with readLong; changing either side alone to the int
        // form would split the eight bytes across two reads and misalign modelId and all fields
        // after it.
        dest.writeLong(this.latestTime);
        dest.writeInt(this.modelId);
        dest.writeInt(this.powerStatus);
        dest.writeString(this.deviceNo);
        dest.writeString(this.brand);
        dest.writeInt(this.pureTds);
        dest.writeInt(this.bluetoothStatus);
        dest.writeInt(this.seriesId);
        dest.writeString(this.thumb);
        dest.writeInt(this.fullStatus);
        dest.writeString(this.note);
        dest.writeLong(this.bindTime);
        dest.writeString(this.alias);
        // writeTypedList writes the list size, or -1 when filters is null, then each element
        // through FilterBean.writeToParcel; for example two filters give size 2 followed by two
        // records of 13 values each, and an empty list writes size 0 and nothing else.
        dest.writeTypedList(this.filters);
        dest.writeInt(this.userDeviceId);
        dest.writeString(this.noticeMsg);
        dest.writeInt(this.standbyStatus);
        dest.writeInt(this.onoffStatus);
    }

    /**
     * Mirrors writeToParcel read for read; Parcel reads are positional, so any difference in order
     * or type between the two methods shifts every later value.
     */
    protected DeviceEntity(Parcel in) {
        this.series = in.readString();
        this.rawTds = in.readInt();
        this.washStatus = in.readInt();
        this.model = in.readString();
        this.fixStatus = in.readInt();
        this.tel = in.readString();
        this.mac = in.readString();
        this.brandId = in.readInt();
        this.makeStatus = in.readInt();
        this.id = in.readInt();
        this.sterilization = in.readInt();
        this.modelNo = in.readString();
        this.leakStatus = in.readInt();
        this.missStatus = in.readInt();
        this.serviceTime = in.readInt();
        this.deviceType = in.readInt();
        this.waterMl = in.readInt();
        this.userId = in.readInt();
        this.wifiStatus = in.readInt();
        this.deviceStatus = in.readInt();
        this.latestTime = in.readLong();
        this.modelId = in.readInt();
        this.powerStatus = in.readInt();
        this.deviceNo = in.readString();
        this.brand = in.readString();
        this.pureTds = in.readInt();
        this.bluetoothStatus = in.readInt();
        this.seriesId = in.readInt();
        this.thumb = in.readString();
        this.fullStatus = in.readInt();
        this.note = in.readString();
        this.bindTime = in.readLong();
        this.alias = in.readString();
        // createTypedArrayList turns the -1 marker back into a null list and size 0 into a new
        // empty list, rebuilding each element with FilterBean.CREATOR, so a list that was null
        // before parcelling stays null afterwards.
        this.filters = in.createTypedArrayList(FilterBean.CREATOR);
        this.userDeviceId = in.readInt();
        this.noticeMsg = in.readString();
        this.standbyStatus = in.readInt();
        this.onoffStatus = in.readInt();
    }

    /**
     * Called by the framework whenever a DeviceEntity is read out of a Parcel, such as one carried
     * in an Intent or Bundle; createFromParcel uses the protected constructor and newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<DeviceEntity> CREATOR = new Creator<DeviceEntity>() {
        @Override
        public DeviceEntity createFromParcel(Parcel source) {
            return new DeviceEntity(source);
        }

        @Override
        public DeviceEntity[] newArray(int size) {
            return new DeviceEntity[size];
        }
    };
}
