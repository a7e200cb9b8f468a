package unnamed;

/** Stand-in for Play Billing (ImmutableList.of for flow params) under its lost name; there is no billing service here. */
public final class ParamsLists {
    public static ParamsList of(Object item) {
        ParamsList list = new ParamsList();
        list.add(item);
        return list;
    }
}
