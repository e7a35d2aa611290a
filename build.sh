set -e
which aapt || (apt-get update && apt-get install -y aapt)
npm ci
mvn dependency:copy-dependencies
cd target/dependency
mkdir -p ../src
main=../../src/main
cap=../../node_modules/@capacitor/android/capacitor/src/main
cp -r $main/java/. $cap/java/. ../src
for aar in *.aar; do unzip -qo $aar -d ${aar%.aar}; unzip -qo ${aar%.aar}/classes.jar -d ../classes; done
sed -i 's/<id /<item type="id" /' */res/values/values.xml
aapt package -fm --auto-add-overlay -M $main/AndroidManifest.xml -I android-all-*.jar $(printf ' -S %s' $cap/res */res) \
 -A $main/assets -A $cap/assets -F ../app.apk -J ../src --custom-package com.getcapacitor.android \
 --extra-packages $(grep -hoP 'package="\K[^"]+' */AndroidManifest.xml | paste -sd:)
mvn -f ../.. test
