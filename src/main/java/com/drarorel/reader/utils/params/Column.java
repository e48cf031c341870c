/*
 * Holds one output column for a search request: a label, a mapper string and an integer limit,
 * with value-based equals, hashCode and toString. The params helpers build lists of these and
 * serialize them with fastjson, which reads the values through the getters.
 */
package com.drarorel.reader.utils.params;

public class Column {
    private String name;
    private String mapper;
    private int limit;

    public Column() {

    }

    public Column(String name, String mapper, int limit) {
        this.name = name;
        this.mapper = mapper;
        this.limit = limit;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it to reject Column
     * keeps equality symmetric.
     */
    public boolean canEqual(Object o) {
        return o instanceof Column;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Column)) {
            return false;
        }
        Column other = (Column) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String name = getName();
        String otherName = other.getName();
        // Null-safe comparison: two null names match, but a null and a non-null name do not.
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        String mapper = getMapper();
        String otherMapper = other.getMapper();
        if (mapper == null ? otherMapper != null : !mapper.equals(otherMapper)) {
            return false;
        }
        return getLimit() == other.getLimit();
    }

    @Override
    public int hashCode() {
        int result = 1;
        String name = getName();
        // Null fields add 43 instead of a hash. For example, with name and mapper null and limit
        // 0, the value is 1*59+43=102, then 102*59+43=6061, then 6061*59+0=357599.
        result = result * 59 + (name == null ? 43 : name.hashCode());
        String mapper = getMapper();
        result = result * 59 + (mapper == null ? 43 : mapper.hashCode());
        result = result * 59 + getLimit();
        return result;
    }

    public int getLimit() {
        return limit;
    }

    public String getMapper() {
        return mapper;
    }

    public String getName() {
        return name;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMapper(String mapper) {
        this.mapper = mapper;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Column(name=" + getName() + ", mapper=" + getMapper() + ", limit=" + getLimit() + ")";
    }
}
