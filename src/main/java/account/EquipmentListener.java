package account;

/**
 * The host of a bound-devices list (UserEquipmentAdapter): it is reloaded after a device is
 * unbound.
 */
public interface EquipmentListener {
}
