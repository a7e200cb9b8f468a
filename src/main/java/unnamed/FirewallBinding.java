/*
 * Holds the firewall screen's views as public final fields, each set once by the constructor.
 * FirewallClickListener reads them through activity.binding. The fields fall into LinearLayout
 * rows, SwitchMaterial switches and TextViews that show either a current value or a label. In
 * FirewallClickListener, switch kinds flip one of these switches, and value kinds open a
 * SettingsDialog. That dialog takes its title from a label view, or from a fixed string, and its
 * starting text from a value view.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of activity_firewall: the views FirewallActivity looks up, in its order.
 */
public final class FirewallBinding {
    public final LinearLayout root;
    public final AppBarLayout appbarlayoutFirewall;
    public final ImageView imgBtnFirewallActivateGradient;
    public final FrameLayout lyAdFirewall;
    public final LinearLayout lyFirewallApps;
    public final LinearLayout lyFirewallBlockedDomains;
    public final LinearLayout lyFirewallDeleteOldLogs;
    public final LinearLayout lyFirewallDns1;
    public final LinearLayout lyFirewallDns2;
    public final LinearLayout lyFirewallIp4;
    public final LinearLayout lyFirewallIp6;
    public final LinearLayout lyFirewallLan;
    public final LinearLayout lyFirewallLogs;
    public final LinearLayout lyFirewallSocks5;
    public final LinearLayout lyFirewallSocks5Address;
    public final LinearLayout lyFirewallSocks5Password;
    public final LinearLayout lyFirewallSocks5Port;
    public final LinearLayout lyFirewallSocks5Username;
    public final LinearLayout lyFirewallSubnet;
    public final LinearLayout lyFirewallTethering;
    public final LinearLayout lyFirewallUseIp6;
    /**
     * FirewallClickListener toggles these six switches with kinds 1 (delete old logs), 2 (use
     * IPv6), 4 (subnet), 5 (tethering), 6 (LAN) and 7 (SOCKS5). toggle() changes the checked state
     * through setChecked, so any checked-change listener on the switch runs just as it would for a
     * tap on the switch itself.
     */
    public final SwitchMaterial switchFirewallDeleteOldLogs;
    public final SwitchMaterial switchFirewallLan;
    public final SwitchMaterial switchFirewallSocks5;
    public final SwitchMaterial switchFirewallSubnet;
    public final SwitchMaterial switchFirewallTethering;
    public final SwitchMaterial switchFirewallUseIp6;
    public final MaterialToolbar toolbarFirewall;
    public final TextView tvBtnFirewallActivate;
    /**
     * The IPv4, IPv6 and DNS value views have no label view of their own. FirewallClickListener
     * passes the fixed titles "IPv4", "IPv6", "DNS 1" and "DNS 2" instead.
     */
    public final TextView tvFirewallDns1;
    public final TextView tvFirewallDns2;
    public final TextView tvFirewallIp4;
    public final TextView tvFirewallIp6;
    public final TextView tvFirewallLan;
    public final TextView tvFirewallLanAbout;
    /**
     * Each SOCKS5 setting is a pair of views: the one ending in Text supplies the dialog title,
     * and the plain one supplies the current value. For example, kind 8 titles its dialog with the
     * text of tvFirewallSocks5AddressText and prefills it with the text of
     * tvFirewallSocks5Address. Swapping the two views in a pair would swap the title and the
     * value.
     */
    public final TextView tvFirewallSocks5Address;
    public final TextView tvFirewallSocks5AddressText;
    public final TextView tvFirewallSocks5Password;
    public final TextView tvFirewallSocks5PasswordText;
    public final TextView tvFirewallSocks5Port;
    public final TextView tvFirewallSocks5PortText;
    public final TextView tvFirewallSocks5Username;
    public final TextView tvFirewallSocks5UsernameText;
    public final TextView tvFirewallTethering;
    public final TextView tvFirewallTetheringAbout;

    /**
     * The 45 parameters follow the field declaration order exactly. Many share a type, so a
     * misordered argument still compiles but binds the wrong view.
     */
    public FirewallBinding(LinearLayout root, AppBarLayout appbarlayoutFirewall, ImageView imgBtnFirewallActivateGradient, FrameLayout lyAdFirewall, LinearLayout lyFirewallApps, LinearLayout lyFirewallBlockedDomains, LinearLayout lyFirewallDeleteOldLogs, LinearLayout lyFirewallDns1, LinearLayout lyFirewallDns2, LinearLayout lyFirewallIp4, LinearLayout lyFirewallIp6, LinearLayout lyFirewallLan, LinearLayout lyFirewallLogs, LinearLayout lyFirewallSocks5, LinearLayout lyFirewallSocks5Address, LinearLayout lyFirewallSocks5Password, LinearLayout lyFirewallSocks5Port, LinearLayout lyFirewallSocks5Username, LinearLayout lyFirewallSubnet, LinearLayout lyFirewallTethering, LinearLayout lyFirewallUseIp6, SwitchMaterial switchFirewallDeleteOldLogs, SwitchMaterial switchFirewallLan, SwitchMaterial switchFirewallSocks5, SwitchMaterial switchFirewallSubnet, SwitchMaterial switchFirewallTethering, SwitchMaterial switchFirewallUseIp6, MaterialToolbar toolbarFirewall, TextView tvBtnFirewallActivate, TextView tvFirewallDns1, TextView tvFirewallDns2, TextView tvFirewallIp4, TextView tvFirewallIp6, TextView tvFirewallLan, TextView tvFirewallLanAbout, TextView tvFirewallSocks5Address, TextView tvFirewallSocks5AddressText, TextView tvFirewallSocks5Password, TextView tvFirewallSocks5PasswordText, TextView tvFirewallSocks5Port, TextView tvFirewallSocks5PortText, TextView tvFirewallSocks5Username, TextView tvFirewallSocks5UsernameText, TextView tvFirewallTethering, TextView tvFirewallTetheringAbout) {
        this.root = root;
        this.appbarlayoutFirewall = appbarlayoutFirewall;
        this.imgBtnFirewallActivateGradient = imgBtnFirewallActivateGradient;
        this.lyAdFirewall = lyAdFirewall;
        this.lyFirewallApps = lyFirewallApps;
        this.lyFirewallBlockedDomains = lyFirewallBlockedDomains;
        this.lyFirewallDeleteOldLogs = lyFirewallDeleteOldLogs;
        this.lyFirewallDns1 = lyFirewallDns1;
        this.lyFirewallDns2 = lyFirewallDns2;
        this.lyFirewallIp4 = lyFirewallIp4;
        this.lyFirewallIp6 = lyFirewallIp6;
        this.lyFirewallLan = lyFirewallLan;
        this.lyFirewallLogs = lyFirewallLogs;
        this.lyFirewallSocks5 = lyFirewallSocks5;
        this.lyFirewallSocks5Address = lyFirewallSocks5Address;
        this.lyFirewallSocks5Password = lyFirewallSocks5Password;
        this.lyFirewallSocks5Port = lyFirewallSocks5Port;
        this.lyFirewallSocks5Username = lyFirewallSocks5Username;
        this.lyFirewallSubnet = lyFirewallSubnet;
        this.lyFirewallTethering = lyFirewallTethering;
        this.lyFirewallUseIp6 = lyFirewallUseIp6;
        this.switchFirewallDeleteOldLogs = switchFirewallDeleteOldLogs;
        this.switchFirewallLan = switchFirewallLan;
        this.switchFirewallSocks5 = switchFirewallSocks5;
        this.switchFirewallSubnet = switchFirewallSubnet;
        this.switchFirewallTethering = switchFirewallTethering;
        this.switchFirewallUseIp6 = switchFirewallUseIp6;
        this.toolbarFirewall = toolbarFirewall;
        this.tvBtnFirewallActivate = tvBtnFirewallActivate;
        this.tvFirewallDns1 = tvFirewallDns1;
        this.tvFirewallDns2 = tvFirewallDns2;
        this.tvFirewallIp4 = tvFirewallIp4;
        this.tvFirewallIp6 = tvFirewallIp6;
        this.tvFirewallLan = tvFirewallLan;
        this.tvFirewallLanAbout = tvFirewallLanAbout;
        this.tvFirewallSocks5Address = tvFirewallSocks5Address;
        this.tvFirewallSocks5AddressText = tvFirewallSocks5AddressText;
        this.tvFirewallSocks5Password = tvFirewallSocks5Password;
        this.tvFirewallSocks5PasswordText = tvFirewallSocks5PasswordText;
        this.tvFirewallSocks5Port = tvFirewallSocks5Port;
        this.tvFirewallSocks5PortText = tvFirewallSocks5PortText;
        this.tvFirewallSocks5Username = tvFirewallSocks5Username;
        this.tvFirewallSocks5UsernameText = tvFirewallSocks5UsernameText;
        this.tvFirewallTethering = tvFirewallTethering;
        this.tvFirewallTetheringAbout = tvFirewallTetheringAbout;
    }
}
