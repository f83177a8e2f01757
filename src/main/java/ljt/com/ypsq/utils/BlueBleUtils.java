/*
 * Drives a Bluetooth LE unlock sequence from an Activity. chikcBlue checks the adapter and binds
 * BleService, and the connection callback then initializes the service, enables Bluetooth and
 * scans for a device named door_2. Once connected, it discovers GATT services, picks readable,
 * writable and notifying characteristics, enables notifications and writes a 20-byte frame holding
 * a zero byte followed by the key bytes. A disconnect unbinds the service. The binding callbacks
 * and doUnBindService share mIsBind and mBleService, and the UUID fields carry discovery results
 * into the write step.
 */
package ljt.com.ypsq.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.junkchen.blelib.BleService;
import com.junkchen.blelib.BleListener.OnDataAvailableListener;
import com.junkchen.blelib.BleListener.OnLeScanListener;
import com.junkchen.blelib.BleListener.OnServicesDiscoveredListener;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import ljt.com.ypsq.MyApplication;

public class BlueBleUtils {
    /**
     * Serves as the Context for binding BleService and as the owner of dialogs and toasts, so it
     * must be a live Activity.
     */
    private Activity context;

    private BleService mBleService;
    /**
     * Set true when onServiceConnected runs and cleared on disconnect or unbind, so
     * doUnBindService calls unbindService only after a connection was delivered.
     */
    private boolean mIsBind;
    private String key;
    public BlueBleUtils(Activity mContext, String key) {
        context = mContext;
        this.key=key;
        this.key="YOUR_LOCK_KEY";
    }

    /**
     * Receives the bound BleService and starts the scan, connect and write chain; every listener
     * registered here calls mBleService, so it relies on this binding staying alive.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        /**
         * @param name
         * @param service  onServiceConnected提供了两个参数，
         *                 ComponentName表示Service所在的组件
         *                 IBind表示Service的通信信道的IBind，
         *                 可以得到Service提供的服务或数据，
         *                 这里面传递过来的Service的Ibind对象
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any exception during setup, such as a binder that is not a BleService.LocalBinder,
            // is caught and only printed, so the caller gets no further signal.
            try {
                mIsBind = true;
                /*实例化获取到BleService的实例化对象，并进行初始化操作*/
                mBleService = ((BleService.LocalBinder) service).getService();
                if (mBleService.initialize()) {//判断是否支持ble
                    // If enabling Bluetooth returns false, nothing else happens: there is no scan,
                    // no listener and no message.
                    if (mBleService.enableBluetooth(true)) {//开启蓝牙
                        //扫描蓝牙设备
                        mBleService.scanLeDevice(true);
                        mBleService.setOnLeScanListener(new OnLeScanListener() {
                            @Override
                            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                                boolean findOrNot = false;
                                String mac = device.getAddress();
                                String name = device.getName();
                                CommonUtils.logUtil("name===" + name + "address==" + mac);
                                //找门锁
                                if (!TextUtils.isEmpty(name) && name.equals("door_2")) {
                                    // The name must match door_2 exactly, and a null or empty name
                                    // is skipped by the check above; every matching result
                                    // connects and stops the scan.
                                    mBleService.connect(mac);
                                    mBleService.scanLeDevice(false);
                                    findOrNot = true;
                                }
                                // The toast appears when the service reports that scanning has
                                // stopped and this result was not the door device.
                                if (!mBleService.isScanning() && !findOrNot)
                                    CommonUtils.showToast(MyApplication.context, "没有找到设备");
                            }

                        });

                        //监听连接状态
                        mBleService.setOnConnectListener((gatt, status, newState) -> handleConnectionState(gatt, status, newState));
                    }
                } else        Toast.makeText(context,"当前设备不支持蓝牙功能",Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system calls this when the service's process dies, not after unbindService, so
            // the dead reference is dropped here.
            mBleService = null;
            mIsBind = false;
        }

        // Maps the new GATT state to actions: a disconnect unbinds the service, and a connect
        // registers the discovery listener and then starts discovery. Connecting and disconnecting
        // only log, and status is not examined.
        private void handleConnectionState(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {//未连接状态(新状态为0)
                CommonUtils.logUtil("Ble连接已断开");
                // Unbinding ends the session, so another unlock needs a new doBindService call.
                doUnBindService();
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {//正在连接状态(新状态为1)
                CommonUtils.logUtil("Ble正在连接");

            } else if (newState == BluetoothProfile.STATE_CONNECTED) {//连接状态成功(新状态为2)
                CommonUtils.logUtil("Ble已连接");
                // Registered before discoverServices below, so the discovery result has a listener
                // when it arrives.
                mBleService.setOnServicesDiscoveredListener(new OnServicesDiscoveredListener() {
                    @Override
                    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                        initServiceAndChara(gatt);
                        // initServiceAndChara only overwrites these fields on a match and never
                        // clears them, so values from an earlier discovery can pass this check.
                        if (write_UUID_chara == null || notify_UUID_chara == null) {
                            Toast.makeText(MyApplication.context, "开锁失败！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mBleService.setOnDataAvailableListener(dataAvailableListener);
                        // Notifications are enabled on the notify characteristic so that replies
                        // reach dataAvailableListener, which only logs them.
                        mBleService.setCharacteristicNotification(notify_UUID_service.toString(), notify_UUID_chara.toString(),true);
                        // Frame layout: byte 0 is 0x00, bytes 1 onward hold the key in the
                        // platform default charset, and the rest stay zero. For an 8-byte key,
                        // bytes 1 to 8 are the key and bytes 9 to 19 are zero. A key longer than
                        // 19 bytes makes arraycopy throw.
                        byte[] bytes = new byte[20];
                        bytes[0] = 0x00;
                        byte[] first = key.getBytes();
                        // Relies on write_UUID_service naming a service of this gatt, because
                        // getService returns null for a UUID it does not have.
                        BluetoothGattCharacteristic wrCharacteristic = gatt.getService(write_UUID_service).getCharacteristic(write_UUID_chara);
                        wrCharacteristic.setValue(bytes[0], BluetoothGattCharacteristic.FORMAT_UINT8, 0);
                        System.arraycopy(first, 0, bytes, 1, first.length);
                        // setValue(byte[]) replaces the whole value, so the full 20-byte frame is
                        // what gets written.
                        wrCharacteristic.setValue(bytes);
                        // writeCharacteristic reports whether the write request was started; the
                        // device's answer arrives later through the registered callbacks.
                        if (gatt.writeCharacteristic(wrCharacteristic)) {
                            Toast.makeText(MyApplication.context, "开锁成功！", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.context, "开锁失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                gatt.discoverServices();//获取服务，在收到系统回调里初始化读写通道uuid
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {//断开连接状态(新状态为3)
                CommonUtils.logUtil("Ble正在断开连接");
            }
        }

    };

    /**
     * Filled by initServiceAndChara; each pair names a service and one of its characteristics. The
     * read pair is only logged.
     */
    private UUID read_UUID_service;
    private UUID read_UUID_chara;
    private UUID write_UUID_service;
    private UUID write_UUID_chara;
    private UUID notify_UUID_service;
    private UUID notify_UUID_chara;

    /**
     * 初始化服务和特征值
     */
    private void initServiceAndChara(BluetoothGatt bluetoothGatt) {
        // Visits every characteristic of every service, and for each property the last match wins.
        // One characteristic can fill several roles if it has several properties. For example,
        // writable characteristics A then B leave write_UUID_chara as B.
        for (BluetoothGattService bluetoothGattService : bluetoothGatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : bluetoothGattService.getCharacteristics()) {
                int charaProp = characteristic.getProperties();
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                    //找到可读的特征的uuid
                    read_UUID_chara = characteristic.getUuid();
                    read_UUID_service = bluetoothGattService.getUuid();
                    CommonUtils.logUtil("read_chara=" + read_UUID_chara + "----" + "read_service=" + read_UUID_service);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    //找到可写的特征的uuid
                    write_UUID_chara = characteristic.getUuid();
                    write_UUID_service = bluetoothGattService.getUuid();
                    CommonUtils.logUtil("write_chara=" + write_UUID_chara + "----" + "write_service=" + write_UUID_service);
                }
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    //找到可通知的特征的uuid
                    notify_UUID_chara = characteristic.getUuid();
                    notify_UUID_service = bluetoothGattService.getUuid();
                    CommonUtils.logUtil("notify_chara=" + notify_UUID_chara + "----" + "notify_service=" + notify_UUID_service);
                }


            }
        }
    }

    /**
     * Logs notifications, characteristic reads and descriptor reads as text and does not act on
     * them.
     */
    private OnDataAvailableListener dataAvailableListener = new OnDataAvailableListener() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            if (data == null) return;
            try {
                // UTF-8 is always available on Android, so the catch is not expected to run; bytes
                // that are not valid UTF-8 decode as replacement characters.
                CommonUtils.logUtil("dataAvailableListener=" + new String(data, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] data = characteristic.getValue();
            if (data == null) return;
            try {
                CommonUtils.logUtil("dataAvailableListener=" + new String(data, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            byte[] data = descriptor.getValue();
            if (data == null) return;
            try {
                CommonUtils.logUtil("dataAvailableListener=" + new String(data, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    };


    /**
     * 开启蓝牙
     *
     * @return
     */
    public static boolean turnOnBluetooth() {
        // Returns false when there is no adapter. Otherwise enable() only reports whether
        // switching on was started, so the adapter may still be off when this returns.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //用于检测是否开启蓝牙
        if (bluetoothAdapter != null) {//有蓝牙
            return bluetoothAdapter.enable();
        }
        return false;
    }


    /**
     * 检测蓝牙
     */
    @SuppressLint("MissingPermission")
    public boolean chikcBlue() {

        // Binds the service only when Bluetooth is already on. The dialog does not block, so this
        // returns false at once. Its confirm button tries to turn Bluetooth on but does not bind,
        // so the caller must call again once Bluetooth is enabled.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //用于检测是否开启蓝牙
        if (mBluetoothAdapter != null) {//有蓝牙
            if (mBluetoothAdapter.isEnabled()) {//蓝牙打开
                doBindService();
                return true;
            } else {
                //跳提示对话框
                new AlertDialog.Builder(context)
                        .setTitle("蓝牙设置")
                        .setMessage("蓝牙功能尚未打开，是否打开蓝牙")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (turnOnBluetooth()) {
                                            Toast.makeText(context, "打开蓝牙成功", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, "打开蓝牙失败！！", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                }).show();
                return false;
            }
        } else {//该设备不支持蓝牙或没有蓝牙模块
            Toast.makeText(context, "该设备不支持蓝牙或没有蓝牙模块", Toast.LENGTH_SHORT).show();
            return false;
        }

    }


    /**
     * 绑定服务
     */
    public void doBindService() {
        Intent intent=new Intent(context,BleService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the result arrives later in
        // serviceConnection, not on return from this call.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑服务
     */
    public void doUnBindService() {
        if (mIsBind) {
            // The fields are cleared by hand because a normal unbind does not trigger
            // onServiceDisconnected.
            context.unbindService(serviceConnection);

            mBleService = null;
            mIsBind = false;
        }
    }
}
