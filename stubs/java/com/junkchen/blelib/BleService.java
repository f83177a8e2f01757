// Stand-in for junkchen blelib's BleService: a bound Service over the host's BluetoothAdapter,
// BluetoothLeScanner and BluetoothGatt. Listeners are called on the main thread.
package com.junkchen.blelib;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;
import java.util.UUID;

public class BleService extends Service {
    private static final long SCAN_PERIOD = 10000;
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private boolean scanning = false;

    private BleListener.OnLeScanListener onLeScanListener;
    private BleListener.OnConnectionStateChangeListener onConnectListener;
    private BleListener.OnServicesDiscoveredListener onServicesDiscoveredListener;
    private BleListener.OnDataAvailableListener onDataAvailableListener;

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        close();
        return super.onUnbind(intent);
    }

    /** Finds the adapter; false when the host has no Bluetooth LE. */
    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = manager == null ? null : manager.getAdapter();
        return bluetoothAdapter != null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean enableBluetooth(boolean enable) {
        if (bluetoothAdapter == null) {
            return false;
        }
        if (enable) {
            return bluetoothAdapter.isEnabled() || bluetoothAdapter.enable();
        }
        return !bluetoothAdapter.isEnabled() || bluetoothAdapter.disable();
    }

    /** Starts a scan that stops by itself after SCAN_PERIOD, or stops the running one. */
    public void scanLeDevice(boolean enable) {
        BluetoothLeScanner scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        if (enable) {
            if (scanning || scanner == null) {
                return;
            }
            handler.postDelayed(stopScan, SCAN_PERIOD);
            scanning = true;
            scanner.startScan(scanCallback);
        } else if (scanning) {
            handler.removeCallbacks(stopScan);
            scanning = false;
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean connect(String address) {
        if (bluetoothAdapter == null || address == null) {
            return false;
        }
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
        }
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        return bluetoothGatt != null;
    }

    /** Turns notification of one characteristic on or off, on the phone and in the device's config descriptor. */
    public boolean setCharacteristicNotification(String serviceUUID, String characteristicUUID, boolean enabled) {
        if (bluetoothGatt == null) {
            return false;
        }
        BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(serviceUUID));
        BluetoothGattCharacteristic characteristic = service == null ? null
                : service.getCharacteristic(UUID.fromString(characteristicUUID));
        if (characteristic == null || !bluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            return true;
        }
        descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return bluetoothGatt.writeDescriptor(descriptor);
    }

    public void setOnLeScanListener(BleListener.OnLeScanListener listener) {
        onLeScanListener = listener;
    }

    public void setOnConnectListener(BleListener.OnConnectionStateChangeListener listener) {
        onConnectListener = listener;
    }

    public void setOnServicesDiscoveredListener(BleListener.OnServicesDiscoveredListener listener) {
        onServicesDiscoveredListener = listener;
    }

    public void setOnDataAvailableListener(BleListener.OnDataAvailableListener listener) {
        onDataAvailableListener = listener;
    }

    private void close() {
        scanLeDevice(false);
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            scanLeDevice(false);
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            reportScan(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                reportScan(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            handler.removeCallbacks(stopScan);
            scanning = false;
        }
    };

    private void reportScan(ScanResult result) {
        if (onLeScanListener != null) {
            onLeScanListener.onLeScan(result.getDevice(), result.getRssi(),
                    result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            handler.post(() -> {
                if (onConnectListener != null) {
                    onConnectListener.onConnectionStateChange(gatt, status, newState);
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            handler.post(() -> {
                if (onServicesDiscoveredListener != null) {
                    onServicesDiscoveredListener.onServicesDiscovered(gatt, status);
                }
            });
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(() -> {
                if (onDataAvailableListener != null) {
                    onDataAvailableListener.onCharacteristicRead(gatt, characteristic, status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            handler.post(() -> {
                if (onDataAvailableListener != null) {
                    onDataAvailableListener.onCharacteristicChanged(gatt, characteristic);
                }
            });
        }

        @Override
        public void onDescriptorRead(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            handler.post(() -> {
                if (onDataAvailableListener != null) {
                    onDataAvailableListener.onDescriptorRead(gatt, descriptor, status);
                }
            });
        }
    };
}
